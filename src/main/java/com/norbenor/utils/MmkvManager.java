/*
 * Keeps strings in one private SharedPreferences file. put uses apply, which updates memory at
 * once and writes to disk later, so an immediate get sees the new value.
 */
package com.norbenor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.huoying.MyApplication;

public class MmkvManager {
	private static SharedPreferences prefs() {
		return MyApplication.getInstance().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
	}

	public static String get(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void put(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}
}
