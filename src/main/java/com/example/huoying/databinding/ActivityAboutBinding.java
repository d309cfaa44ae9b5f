/*
 * Binding for the about screen. inflate builds the layout with no parent, and Binding.fill assigns
 * each field from the view with the same id, binding title through LayoutTitleBinding.
 */
package com.example.huoying.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.huoying.R;

public final class ActivityAboutBinding extends Binding {
	public LayoutTitleBinding title;
	public ImageView ivLogo;
	public TextView tvAppName;
	public TextView llAgreement;
	public TextView llPrivate;

	public static ActivityAboutBinding inflate(LayoutInflater inflater) {
		return new ActivityAboutBinding().fill(inflater.inflate(R.layout.activity_about, null, false));
	}
}
