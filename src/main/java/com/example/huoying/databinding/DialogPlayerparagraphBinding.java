/*
 * Binding for the paragraph dialog: title, cover, total time, the two-thumb bar, the start and end
 * texts, and the cancel and confirm views, each found by the id its name gives.
 */
package com.example.huoying.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.huoying.R;
import com.norbenor.widget.SeekBarPressure;

public final class DialogPlayerparagraphBinding extends Binding {
	public TextView tvTitle;
	public ImageView ivCover;
	public TextView tvTime;
	public SeekBarPressure progressBarSpeed;
	public TextView tvStart;
	public TextView tvEnd;
	public TextView ivCancle;
	public TextView ivOk;

	public static DialogPlayerparagraphBinding inflate(LayoutInflater inflater) {
		return new DialogPlayerparagraphBinding().fill(inflater.inflate(R.layout.dialog_playerparagraph, null, false));
	}
}
