/*
 * Sends GET requests to the JSON endpoints and turns the replies into beans. Each public method
 * only builds a path. get prefixes the host stored under KEY_HOST, reading it fresh for each call,
 * and enqueues the request on OkHttp's threads. It then parses the body with Gson into the
 * callback's type argument and posts onSuccess or onFail to the main thread.
 */
package com.norbenor.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norbenor.net.bean.BaseListBean;
import com.norbenor.net.bean.RequestListBean;
import com.norbenor.net.bean.VideoListBean;
import com.norbenor.net2.IHttpCallBack;
import com.norbenor.utils.MmkvManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MusicApi {
	public static final String KEY_HOST = "api_host";
	private static final OkHttpClient client = new OkHttpClient();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void getVideoDetail_new(Context context, String albumId, int page, IHttpCallBack<VideoListBean> callBack) {
		get("/video/detail?id=" + albumId + "&page=" + page, callBack);
	}

	public static void getMyRequestList(Context context, int page, IHttpCallBack<BaseListBean<RequestListBean>> callBack) {
		get("/request/list?page=" + page, callBack);
	}

	public static void getUserInfo(String token, IHttpCallBack<JsonObject> callBack) {
		get("/user/info?token=" + token, callBack);
	}

	private static <T> void get(String path, IHttpCallBack<T> callBack) {
		// The type comes from the first interface the callback's class declares, so callers pass
		// an anonymous IHttpCallBack with a concrete argument. For example,
		// IHttpCallBack<VideoListBean> gives VideoListBean.
		Type type = ((ParameterizedType) callBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
		client.newCall(new Request.Builder().url(MmkvManager.get(KEY_HOST, "http://127.0.0.1:8090") + path).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				mainHandler.post(() -> callBack.onFail(call, e));
			}

			@Override
			public void onResponse(Call call, Response response) {
				// Closes the response on every path. A non-2xx code or a Gson error goes to
				// onFail, just like a network failure.
				try (Response r = response) {
					if (!r.isSuccessful()) {
						throw new IOException("HTTP " + r.code());
					}
					T t = new Gson().fromJson(r.body().string(), type);
					mainHandler.post(() -> callBack.onSuccess(call, t));
				} catch (Exception e) {
					mainHandler.post(() -> callBack.onFail(call, e));
				}
			}
		});
	}
}
