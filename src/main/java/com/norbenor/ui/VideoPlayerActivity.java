package com.norbenor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.example.huoying.DownloadManager;
import com.norbenor.net.bean.VideoBean;

/**
 * Plays the local file that DownloadManager derives from the VideoBean in the "data" extra, with a
 * VideoView as the whole content. Only downloaded videos have a file to play.
 */
public class VideoPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		VideoBean bean = (VideoBean) getIntent().getSerializableExtra("data");
		videoView.setVideoPath(DownloadManager.getInstance().getFile(bean).getPath());
		videoView.start();
	}
}
