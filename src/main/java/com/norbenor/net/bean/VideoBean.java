/*
 * One video parsed by Gson and Serializable, so it can be an Intent extra. Its id names the local
 * file in DownloadManager.getFile, and its detail path is the download URL. downState and progress
 * are the only fields with setters.
 */
package com.norbenor.net.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
	private String id;
	private String video_detail_title;
	private String video_detail_type;
	private String video_detail_path;
	private int downState;
	private int progress;

	public String getId() {
		return id;
	}

	public String getVideo_detail_title() {
		return video_detail_title;
	}

	public String getVideo_detail_type() {
		return video_detail_type;
	}

	public String getVideo_detail_path() {
		return video_detail_path;
	}

	public int getDownState() {
		return downState;
	}

	public void setDownState(int downState) {
		this.downState = downState;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
