package com.norbenor.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Plays audio from the "music_path" extra through the parent class. Its whole content is an image
 * decoded from the file named by "qupu_path".
 */
public class PuPlayerActivity extends MusicPlayerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView score = new ImageView(this);
		score.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("qupu_path")));
		setContentView(score);
	}

	@Override
	protected String musicPath() {
		return "music_path";
	}
}
