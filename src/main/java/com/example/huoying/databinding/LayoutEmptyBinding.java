/*
 * Binding for the included empty view. It has no fields, so fill only keeps the root.
 */
package com.example.huoying.databinding;

import android.view.View;

public final class LayoutEmptyBinding extends Binding {
	public static LayoutEmptyBinding bind(View rootView) {
		return new LayoutEmptyBinding().fill(rootView);
	}
}
