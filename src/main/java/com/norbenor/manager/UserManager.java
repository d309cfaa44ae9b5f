/*
 * Reads login and VIP state from stored strings and refreshes the VIP flag from the server. A
 * successful refresh stores the flag and posts LoginEvent for listeners.
 */
package com.norbenor.manager;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.norbenor.event.LoginEvent;
import com.norbenor.net.MusicApi;
import com.norbenor.net2.IHttpCallBack;
import com.norbenor.utils.MmkvManager;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

public class UserManager {
	private static final UserManager instance = new UserManager();

	public static UserManager getInstance() {
		return instance;
	}

	public boolean isLogin() {
		return !TextUtils.isEmpty(MmkvManager.get("token", ""));
	}

	public boolean isVip() {
		// parseBoolean accepts only "true", ignoring case. A missing flag falls back to "false".
		return Boolean.parseBoolean(MmkvManager.get("vip", "false"));
	}

	public void refreshUserInfo() {
		MusicApi.getUserInfo(MmkvManager.get("token", ""), new IHttpCallBack<JsonObject>() {
			@Override
			public void onSuccess(Call call, JsonObject info) {
				if (info.get("success").getAsBoolean()) {
					// getAsString turns a JSON true into "true", which is the form isVip parses.
					MmkvManager.put("vip", info.get("vip").getAsString());
					EventBus.getDefault().post(new LoginEvent());
				}
			}

			@Override
			public void onFail(Call call, Exception e) {
				// A failed request changes nothing.
			}
		});
	}
}
