/*
 * Immutable EventBus message describing a download: its URL, bytes done, total bytes, and a status
 * that DownloadManager sets to "loading" or "over". DownloadManager always passes type 2.
 */
package com.example.huoying.download;

public class DownloadInfo {
	private final int type;
	private final String url;
	private final long progress;
	private final long total;
	private final String downloadStatus;

	public DownloadInfo(int type, String url, long progress, long total, String downloadStatus) {
		this.type = type;
		this.url = url;
		this.progress = progress;
		this.total = total;
		this.downloadStatus = downloadStatus;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public long getProgress() {
		return progress;
	}

	public long getTotal() {
		return total;
	}

	public String getDownloadStatus() {
		return downloadStatus;
	}
}
