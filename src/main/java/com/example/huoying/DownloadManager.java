/*
 * Downloads a video file into app storage and reports progress over EventBus from OkHttp's worker
 * thread. getFile derives the local path from the bean's id, and isDownload tests that path.
 * downloadVideo streams the body into a ".part" file, posting a "loading" DownloadInfo at each new
 * whole percent, then renames it to the final path and posts "over". The class creates the final
 * file only through that rename, so isDownload turns true once a transfer has finished.
 */
package com.example.huoying;

import com.example.huoying.download.DownloadInfo;
import com.norbenor.net.bean.VideoBean;
import com.norbenor.utils.YLog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
	private static final DownloadManager instance = new DownloadManager();
	private final OkHttpClient client = new OkHttpClient();

	public static DownloadManager getInstance() {
		return instance;
	}

	/**
	 * Two beans with the same id map to one file, and MyApplication must already have run
	 * onCreate.
	 */
	public File getFile(VideoBean bean) {
		return new File(MyApplication.getInstance().getFilesDir(), "video_" + bean.getId());
	}

	public boolean isDownload(VideoBean bean) {
		return getFile(bean).exists();
	}

	public void downloadVideo(VideoBean bean) {
		String url = bean.getVideo_detail_path();
		client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				YLog.d("download failed: " + url + " " + e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A non-2xx reply is closed here because the try block below never runs for it;
				// after that it is only logged.
				if (!response.isSuccessful()) {
					response.close();
					onFailure(call, new IOException("HTTP " + response.code()));
					return;
				}
				File part = new File(getFile(bean).getPath() + ".part");
				long total = response.body().contentLength();
				// shown starts at -1, so the first buffer always posts, even at 0%. For example,
				// 512 of 2048 bytes posts 25.
				long progress = 0, shown = -1;
				try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1; ) {
						out.write(buffer, 0, n);
						progress += n;
						// Rows show whole percents, so a new percent is posted, not every buffer.
						long percent = progress * 100 / total;
						if (percent != shown) {
							shown = percent;
							EventBus.getDefault().post(new DownloadInfo(2, url, progress, total, "loading"));
						}
					}
				}
				if (part.renameTo(getFile(bean))) {
					EventBus.getDefault().post(new DownloadInfo(2, url, total, total, "over"));
				}
			}
		});
	}
}
