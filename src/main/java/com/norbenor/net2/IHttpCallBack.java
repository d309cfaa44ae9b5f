package com.norbenor.net2;

import okhttp3.Call;

/** Answers on the main thread. */
public interface IHttpCallBack<T> {
	void onSuccess(Call call, T t);

	void onFail(Call call, Exception e);
}
