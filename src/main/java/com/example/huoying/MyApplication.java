/*
 * Keeps the running Application in a static field for code that has no Context, and starts
 * UserServer as soon as the process starts.
 */
package com.example.huoying;

import android.app.Application;
import android.content.Intent;

import com.norbenor.server.UserServer;

public class MyApplication extends Application {
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		startService(new Intent(this, UserServer.class));
	}
}
