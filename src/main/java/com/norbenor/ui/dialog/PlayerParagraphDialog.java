/*
 * Dialog for choosing a start and end point within a video, as percentages of its length, on a
 * two-thumb seek bar. Moving a thumb updates the mm:ss labels. For whichever thumb moved, it also
 * loads a preview frame at that time into the cover image on a background thread. Confirming
 * closes the dialog and passes the chosen percentages to the onChange listener; closing releases
 * the frame retriever.
 */
package com.norbenor.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;

import com.norbenor.annotation.XClickUtil;
import com.norbenor.base.BaseDialog;
import com.norbenor.utils.YLog;
import com.norbenor.widget.SeekBarPressure;
import com.example.huoying.databinding.DialogPlayerparagraphBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PlayerParagraphDialog extends BaseDialog<DialogPlayerparagraphBinding> {
	long duration = 90000;
	/**
	 * Selected range as percentages of duration, starting at the same 30 and 70 that onInit gives
	 * the labels and seek bar.
	 */
	double start = 30, end = 70;
	onChange listener;
	private boolean isScreen;
	private MediaMetadataRetriever retriever;
	private String sourcePath;
	private boolean isGetPic = false;

	public PlayerParagraphDialog(Context context, long seconds, onChange listener) {
		super(context);
		this.listener = listener;
		// Stored in milliseconds: a 90-second video gives 90000.
		this.duration = seconds * 1000;
	}

	@Override
	protected void onInit() {
		viewBinding.tvTitle.setText("段落播放");
		viewBinding.ivCancle.setOnClickListener(v -> {
			YLog.d("aroundJoinPoint");
			// ignore rapid repeated clicks
			if (v != null && !XClickUtil.isFastDoubleClick(v, 650L)) {
				cancel();
			}
		});
		viewBinding.tvTime.setText(setTime(100, false));
		viewBinding.tvStart.setText(setTime(30, true));
		viewBinding.tvEnd.setText(setTime(70, false));
		viewBinding.progressBarSpeed.setProgressLow(30);
		viewBinding.progressBarSpeed.setProgressHigh(70);
		viewBinding.ivOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YLog.d("aroundJoinPoint");
				// ignore rapid repeated clicks
				if (v != null && !XClickUtil.isFastDoubleClick(v, 650L)) {
					cancel();
					// The listener gets the raw percentages, not milliseconds.
					listener.onChange(start, end);
				}
			}
		});

		viewBinding.progressBarSpeed.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
			@Override
			public void onProgressBefore() {
				isScreen = true;
			}

			@Override
			public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
				Log.d("tag", "progressLow=" + progressLow + "-progressHigh-" + progressHigh);
				boolean changeL = false, changeH = false;
				if (start != progressLow) {
					changeL = true;
				}
				if (!changeL) {
					if (end != progressHigh) {
						changeH = true;
					}
				}
				start = progressLow;
				end = progressHigh;
				viewBinding.tvStart.setText(setTime((int) progressLow, changeL));
				viewBinding.tvEnd.setText(setTime((int) progressHigh, changeH));
			}

			@Override
			public void onProgressAfter() {
				isScreen = false;
			}
		});
	}

	private void getPic(long start) {
		try {
			// The retriever is built once from sourcePath and reused, so the path set by
			// setVideoPath at that moment is the one used.
			if (retriever == null) {
				retriever = new MediaMetadataRetriever();
				retriever.setDataSource(sourcePath);
			}

			// Requests arriving while a frame is still being extracted are dropped, not queued.
			if (isGetPic) {
				return;
			}

			isGetPic = true;
			new Thread(() -> {
				try {
					// getFrameAtTime takes microseconds, so the millisecond start is multiplied by
					// 1000; the closest sync frame is returned.
					Bitmap bitmap = retriever.getFrameAtTime(1000 * start, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
					if (bitmap != null && viewBinding != null) {
						// The bitmap is set through post so that the view is touched on its UI
						// thread.
						viewBinding.ivCover.post(() -> viewBinding.ivCover.setImageBitmap(bitmap));
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					isGetPic = false;
				}
			}).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String setTime(int percent, boolean isPic) {
		// Percent of duration in milliseconds, formatted in UTC so no zone offset shifts it: 30%
		// of 90000 ms is 27000 ms, shown as 00:27.
		long s = (this.duration * percent) / 100;
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String time = formatter.format(new Date(s));
		if (isPic) {
			getPic(s);
		}
		return time;
	}

	public interface onChange {
		void onChange(double start, double end);
	}

	@Override
	public void show() {
		super.show();
		showOnWindowWarpCenter();
	}

	public void setVideoPath(String sourcePath) {
		this.sourcePath = sourcePath;
	}


	@Override
	public void cancel() {
		super.cancel();
		if (retriever != null) {
			try {
				retriever.release();
			} catch (Exception ignored) {
			}
			// Nulling the retriever lets a later getPic build a fresh one.
			retriever = null;
		}
	}
}
