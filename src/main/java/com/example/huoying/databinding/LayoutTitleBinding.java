/*
 * Binds an included title bar found by id, giving the start button and the title text.
 */
package com.example.huoying.databinding;

import android.view.View;
import android.widget.TextView;

public final class LayoutTitleBinding extends Binding {
	public TextView ivStart;
	public TextView tvTitle;

	public static LayoutTitleBinding bind(View rootView) {
		return new LayoutTitleBinding().fill(rootView);
	}
}
