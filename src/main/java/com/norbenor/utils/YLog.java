/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.norbenor.utils;

import android.util.Log;

public class YLog {
	public static void d(String msg) {
		Log.d("YLog", msg);
	}
}
