/*
 * Row binding for one video entry with its name, description and btnDownload texts.
 */
package com.example.huoying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.huoying.R;

public final class ItemVideoDetailBinding extends Binding {
	public TextView tvName;
	public TextView tvDes;
	public TextView btnDownload;

	public static ItemVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// As with the request rows, the parent only supplies layout params unless attachToParent
		// asks for addView.
		View root = inflater.inflate(R.layout.item_video_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new ItemVideoDetailBinding().fill(root);
	}
}
