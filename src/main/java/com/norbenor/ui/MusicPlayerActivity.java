package com.norbenor.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.norbenor.utils.YLog;

/**
 * Plays the audio path from an intent extra when the screen is created, only logging failures, and
 * releases the player on destroy. Subclasses choose the extra key through musicPath.
 */
public class MusicPlayerActivity extends Activity {
	protected final MediaPlayer player = new MediaPlayer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			player.setDataSource(getIntent().getStringExtra(musicPath()));
			player.prepare();
			player.start();
		} catch (Exception e) {
			YLog.d("play failed: " + e);
		}
	}

	protected String musicPath() {
		return "path";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}
}
