package com.norbenor.annotation;

import android.os.SystemClock;
import android.view.View;

public class XClickUtil {
	private static long lastClickTime;
	private static int lastClickViewId;

	/** True for a click on the same view within intervalMillis of the last click let through. */
	public static boolean isFastDoubleClick(View v, long intervalMillis) {
		long time = SystemClock.elapsedRealtime();
		if (v.getId() == lastClickViewId && time - lastClickTime < intervalMillis) {
			return true;
		}
		lastClickTime = time;
		lastClickViewId = v.getId();
		return false;
	}
}
