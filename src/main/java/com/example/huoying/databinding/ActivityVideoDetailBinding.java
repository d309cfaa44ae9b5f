/*
 * Binding for the video detail screen, inflated without a parent. fill matches fields to ids by
 * name, and empty becomes a LayoutEmptyBinding over the included view.
 */
package com.example.huoying.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.huoying.R;
import com.norbenor.widget.MyRecyclerView;

public final class ActivityVideoDetailBinding extends Binding {
	public TextView tvAlbumName;
	public TextView tvSongCount;
	public MyRecyclerView rv;
	public LayoutEmptyBinding empty;

	public static ActivityVideoDetailBinding inflate(LayoutInflater inflater) {
		return new ActivityVideoDetailBinding().fill(inflater.inflate(R.layout.activity_video_detail, null, false));
	}
}
