/*
 * Robolectric tests that run the app's screens, dialogs and service end to end against a local
 * ApiServer serving files under stubs/server, started for each test. Screens are started through
 * the real jump helpers or Robolectric builders. Helpers read texts, clicks, toasts and started
 * intents from whichever window the screen field points at. Replies arrive on OkHttp threads and
 * reach callbacks through the main looper, so await polls while idling it. The test object also
 * subscribes to EventBus to count login and kick-out events.
 */
package com.norbenor.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.huoying.DownloadManager;
import com.example.huoying.R;
import com.example.huoying.db.DeleteEvent;
import com.example.huoying.download.DownloadInfo;
import com.google.gson.Gson;
import com.norbenor.event.CheckUserEvent;
import com.norbenor.event.KickOutEvent;
import com.norbenor.event.LoginEvent;
import com.norbenor.manager.MusicManager;
import com.norbenor.net.MusicApi;
import com.norbenor.net.bean.VideoAlbumBean;
import com.norbenor.net.bean.VideoBean;
import com.norbenor.server.UserServer;
import com.norbenor.ui.dialog.MyRequestDialog;
import com.norbenor.ui.dialog.PlayerParagraphDialog;
import com.norbenor.utils.MmkvManager;
import com.norbenor.widget.MyRecyclerView;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Lenient JSON that Gson reads with single quotes and bare names: album 1 with 15 videos.
	 */
	private static final String ALBUM = "{id:'1',video_list_title:'练习',video_list_num:15}";
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	private View screen;
	private int logins, kicks;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port. Storing it under KEY_HOST sends every MusicApi
		// call in the test to this server.
		server = ApiServer.start(0, Paths.get("stubs/server"));
		MmkvManager.put(MusicApi.KEY_HOST, "http://127.0.0.1:" + server.getAddress().getPort());
		EventBus.getDefault().register(this);
	}

	@After
	public void stopServer() {
		server.stop(0);
		// The default EventBus outlives each test, so this object is removed before the next
		// test's instance registers.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(LoginEvent event) {
		logins++;
	}

	@Subscribe
	public void onEvent(KickOutEvent event) {
		kicks++;
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Runs up to 500 rounds of 10 ms, about five seconds. Idling the main looper each round
		// runs the callbacks MusicApi posted from its threads.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		screen = activity.getWindow().getDecorView();
		return activity;
	}

	/** The last n screens started, newest first. */
	private String started(int n) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < n; i++) {
			Intent intent = shadowOf(app).getNextStartedActivity();
			// substring(16) drops the "com.norbenor.ui." prefix, and 268435456 is
			// FLAG_ACTIVITY_NEW_TASK. The TreeSet sorts the extra keys so the output is stable.
			s.append(' ').append(intent.getComponent().getClassName().substring(16)).append(' ').append(intent.getFlags())
					.append(intent.getExtras() == null ? "" : new TreeSet<>(intent.getExtras().keySet()));
		}
		return s.substring(1);
	}

	private void show(Dialog dialog) {
		dialog.show();
		screen = dialog.getWindow().getDecorView();
	}

	private String text(int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			s.append(' ').append(((TextView) screen.findViewById(id)).getText());
		}
		return s.substring(1);
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
	}

	private String page(Class<? extends WebActivity> type) {
		// Opens the most recently started intent and returns the title text and the URL the
		// WebView last loaded.
		WebView web = start(type, shadowOf(app).getNextStartedActivity()).findViewById(R.id.webView);
		return text(R.id.tvTitle) + " " + shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void aboutShowsTheAppAndItsPages() {
		AboutActivity about = start(AboutActivity.class, null);
		assertEquals("关于 曲谱助手 v1.0.3", text(R.id.tvTitle, R.id.tvAppName));
		click(R.id.ivLogo);
		MmkvManager.put("firstTime", "t1");
		click(R.id.ivLogo);
		// Two logo clicks yield one toast in all, showing the stored firstTime value; a duration
		// of 1 is LENGTH_LONG.
		assertEquals("1 t1 1", ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast() + " " + ShadowToast.getLatestToast().getDuration());
		click(R.id.llAgreement);
		click(R.id.llPrivate);
		click(R.id.ivStart);
		assertTrue(about.isFinishing());
		// Pages come back newest first, so the private page, clicked last, is read before the
		// agreement.
		assertEquals("隐私政策 file:///android_asset/private.html", page(WebActivity.class));
		assertEquals("用户协议 file:///android_asset/protocol.html", page(WebActivity.class));
		JumpUtils.jumpWeb2(app, "曲谱", "u");
		assertEquals("曲谱 u", page(MusicHtmlActivity.class));
	}

	@Test
	public void everyJumpOpensItsScreenWithItsExtras() throws Exception {
		for (String jump : "UserCenter About Login Sound GuSound Search Apps".split(" ")) {
			// Each jumpX(Context) is found by name and must start XActivity with NEW_TASK and no
			// extras.
			JumpUtils.class.getMethod("jump" + jump, Context.class).invoke(null, app);
			assertEquals(jump + "Activity 268435456", started(1));
		}
		JumpUtils.jumpPayActivity(app);
		JumpUtils.jumpFeedback(app);
		JumpUtils.jumpRequestAty(app);
		JumpUtils.jumpPayOrderActivity(app, null);
		JumpUtils.jumpPuPlayer(app, null, "q", "m");
		JumpUtils.jumpVideoDetail(app, null);
		JumpUtils.jumpPxVideoDetail(app, null);
		// The list is newest first, so it runs in the opposite order to the calls above.
		assertEquals("PxVideoDetailActivity 268435456[data] VideoDetailActivity 268435456[data] PuPlayerActivity 268435456[data, music_path, qupu_path] "
				+ "PayOrderActivity 268435456[data] RequestAty 268435456 HelpActivity 268435456 VipListActivity 268435456", started(7));
		JumpUtils.jumpWeb(start(Activity.class, null), "t", "u");
		// Started from an Activity, the web jump adds no flags. With no token stored, checkLogin
		// is false.
		assertEquals("WebActivity 0[title, url] false", started(1) + " " + JumpUtils.checkLogin(app));
		MmkvManager.put("token", "demo");
		assertTrue(JumpUtils.checkLogin(app));
	}

	@Test
	public void onlyVipUsersPassTheGate() {
		Runnable jumps = () -> {
			AsynJumpUtils.jumpMusic(app);
			AsynJumpUtils.jumpPu(app);
			AsynJumpUtils.jumpVideo(app);
			AsynJumpUtils.jumpTraining(app);
		};
		jumps.run();
		// Without vip, the four jumps give four toasts in all and start no screen.
		assertEquals("4 请先激活 null", ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast() + " " + shadowOf(app).getNextStartedActivity());
		MmkvManager.put("vip", "true");
		jumps.run();
		assertEquals("TrainingAty 268435456 VideoActivity 268435456 PuActivity 268435456 MusicActivity 268435456", started(4));
	}

	@Test
	public void playersPlayAndShowTheScore() throws Exception {
		File score = new File(app.getCacheDir(), "q.png");
		try (FileOutputStream out = new FileOutputStream(score)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Registers data source "m" with a 1000 ms duration and no preparation delay, so prepare
		// succeeds.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("m"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		JumpUtils.jumpMusicPlayer(app, null, "m");
		assertTrue(start(MusicPlayerActivity.class, shadowOf(app).getNextStartedActivity()).player.isPlaying());
		JumpUtils.jumpPuPlayer(app, null, score.getPath(), "m");
		assertTrue(start(PuPlayerActivity.class, shadowOf(app).getNextStartedActivity()).player.isPlaying());
		ViewGroup content = screen.findViewById(android.R.id.content);
		assertEquals(4, ((ImageView) content.getChildAt(0)).getDrawable().getIntrinsicWidth());
	}

	private VideoDetailActivity album(String json) {
		// The album bean travels as the "data" extra. album(null) sends a null extra because Gson
		// returns null for null input.
		return start(VideoDetailActivity.class, new Intent().putExtra("data", new Gson().fromJson(json, VideoAlbumBean.class)));
	}

	private View row(String title) {
		ArrayList<View> found = new ArrayList<>();
		screen.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		// Takes the first view whose text contains the title; its parent is the row.
		return (View) found.get(0).getParent();
	}

	private String button(String title) {
		return ((TextView) row(title).findViewById(R.id.btnDownload)).getText().toString();
	}

	@Test
	public void videoAlbumPagesToItsCount() throws Exception {
		album("{id:'2',video_list_num:0}");
		await(() -> screen.findViewById(R.id.empty).isShown());
		album(ALBUM);
		assertEquals("练习 共15首", text(R.id.tvAlbumName, R.id.tvSongCount));
		MyRecyclerView rv = screen.findViewById(R.id.rv);
		String host = MmkvManager.get(MusicApi.KEY_HOST, null);
		// Pages arrive five rows at a time: 5, then 10, then 15, which is the album's count.
		for (int count = 5; count <= 15; count += 5) {
			int rows = count;
			await(() -> rv.getAdapter().getItemCount() == rows);
			if (count == 10) {
				// A bad path makes the next page fail with a toast. Restoring the host lets the
				// same page load on the following scroll.
				MmkvManager.put(MusicApi.KEY_HOST, host + "/x");
				rv.scrollTo(0, 100000);
				await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
				MmkvManager.put(MusicApi.KEY_HOST, host);
				rv.scrollTo(0, 0);
			}
			if (count == 15) {
				// With all 15 rows in, the server stops, so any further page request would add a
				// second failure toast.
				server.stop(0);
			}
			// Scrolling down, up and down again ends on a downward move at the bottom, the case
			// MyRecyclerView's onScrollChanged tests for. The sleep gives a request time to run.
			rv.scrollTo(0, 100000);
			rv.scrollTo(0, 0);
			rv.scrollTo(0, 100000);
			Thread.sleep(300);
		}
		shadowOf(getMainLooper()).idle();
		// One toast in all, from the forced failure at 10 rows.
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(album(null).isFinishing());
		assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
		album(ALBUM);
		await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void videoDownloadsThenPlays() throws Exception {
		album(ALBUM);
		await(() -> screen.findViewById(R.id.btnDownload) != null);
		// Downloads the first lesson, and its button text changes to the play label once the file
		// is in place.
		click(R.id.btnDownload);
		await(() -> button("第1课").equals("播放"));
		album(ALBUM);
		await(() -> screen.findViewById(R.id.btnDownload) != null);
		assertEquals("播放", button("第1课"));
		row("第2课").performClick();
		assertEquals("请先下载", ShadowToast.getTextOfLatestToast());
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/lesson.wav?v=2";
		// A progress event for lesson 2's URL at 512 of 2048 bytes shows 512 * 100 / 2048 = 25%.
		EventBus.getDefault().post(new DownloadInfo(2, url, 512, 2048, "loading"));
		assertEquals("25%", button("第2课"));
		// A DeleteEvent of type 2 for id "2" resets that row's button.
		EventBus.getDefault().post(new DeleteEvent(2, "2"));
		assertEquals("下载", button("第2课"));
		row("第1课").performClick();
		// After the click, MusicManager's list starts with video 1, whose file the player must be
		// showing.
		VideoBean video = (VideoBean) MusicManager.getInstance().getMusicList().get(0);
		start(VideoPlayerActivity.class, shadowOf(app).getNextStartedActivity());
		VideoView player = (VideoView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(DownloadManager.getInstance().getFile(video).getPath() + " 1 true", shadowOf(player).getVideoPath() + " " + video.getId() + " " + player.isPlaying());
	}

	@Test
	public void myRequestsListPageByPage() throws Exception {
		Activity activity = start(Activity.class, null);
		show(new MyRequestDialog(activity));
		MyRecyclerView rv = screen.findViewById(R.id.rv);
		// The first page holds five requests; the texts below come from the first row.
		await(() -> rv.getAdapter().getItemCount() == 5);
		assertEquals("1 曲1 歌手1 流行 钢琴 10 3", text(R.id.tvNum, R.id.tvName, R.id.tvAuthor, R.id.tvType, R.id.tvMode, R.id.tvReward, R.id.tvHot));
		for (int i = 0; i < 3; i++) {
			rv.scrollTo(0, 100000);
			rv.scrollTo(0, 0);
			rv.scrollTo(0, 100000);
			Thread.sleep(300);
			// The count reaches six after the first round and stays there, so the second page
			// holds one row and later scrolls add none.
			await(() -> rv.getAdapter().getItemCount() == 6);
		}
		click(R.id.ivCancle);
		assertTrue(!screen.isShown());
		server.stop(0);
		// With the server stopped, a new dialog's first page fails with a toast.
		show(new MyRequestDialog(activity));
		await(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Drags a thumb from one percent to another. */
	private void drag(double from, double to) {
		View bar = screen.findViewById(R.id.progressBarSpeed);
		float r = bar.getHeight() / 2f;
		// Action codes 0 to 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE, so this sends a down at
		// from, then an up and a move at to. The x values match SeekBarPressure.xOf.
		for (int action = MotionEvent.ACTION_DOWN; action <= MotionEvent.ACTION_MOVE; action++) {
			double at = action == MotionEvent.ACTION_DOWN ? from : to;
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r + (float) (at / 100 * (bar.getWidth() - 2 * r)), r, 0));
		}
	}

	@Test
	public void paragraphPicksAStartAndAnEnd() throws Exception {
		// A zone offset of five and a half hours would shift the minutes in any time format that
		// applies the zone, so the texts below hold only for formatting that ignores the zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		// Adds a frame at 60,000,000 microseconds, 60 seconds into "v", for the cover.
		ShadowMediaMetadataRetriever.addFrame("v", 60_000_000L, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
		StringBuilder picked = new StringBuilder();
		PlayerParagraphDialog dialog = new PlayerParagraphDialog(start(Activity.class, null), 120, (start, end) -> picked.append(start + "-" + end + " "));
		dialog.setVideoPath("v");
		show(dialog);
		// The total is 120 seconds, and the thumbs start at 30% and 70%, which are 36 s and 84 s.
		assertEquals("02:00 00:36 01:24", text(R.id.tvTime, R.id.tvStart, R.id.tvEnd));
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		// The midpoint is 50, so the touch at 30 takes the low thumb, which moves to 50, that is
		// 60 s.
		drag(30, 50);
		assertEquals("01:00 01:24", text(R.id.tvStart, R.id.tvEnd));
		await(() -> ((ImageView) screen.findViewById(R.id.ivCover)).getDrawable() != null);
		// Of this click and the next, made back to back, only one reports a pick.
		click(R.id.ivOk);
		click(R.id.ivOk);
		// Low moves toward 90 but stops at high 70. Then, with both at 70, a touch at 70 is not
		// below the midpoint, so it takes high, which cannot go below 70.
		drag(50, 90);
		drag(70, 10);
		assertEquals("01:24 01:24 50.0-70.0 ", text(R.id.tvStart, R.id.tvEnd) + " " + picked);
		// After 650 ms of main-looper time, a further click reports a pick again.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(650));
		click(R.id.ivOk);
		assertEquals("50.0-70.0 70.0-70.0 ", picked.toString());
	}

	@Test
	public void userServerChecksALoggedInVipAndKicksOutOneNoLongerVip() throws Exception {
		MmkvManager.put("vip", "true");
		UserServer service = Robolectric.buildService(UserServer.class).create().get();
		assertTrue(shadowOf(service).getLastForegroundNotification() != null);
		EventBus.getDefault().post(new CheckUserEvent());
		MmkvManager.put("token", "demo");
		MmkvManager.put("vip", "false");
		// With a token but vip stored as false, a whole check period passes without a LoginEvent.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(UserServer.Delay_check));
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		assertEquals(0, logins);
		MmkvManager.put("vip", "true");
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(UserServer.Delay_check));
		// With vip stored as true, the next period brings one kick and one login event.
		await(() -> kicks == 1 && logins == 1);
		MmkvManager.put("vip", "true");
		EventBus.getDefault().post(new CheckUserEvent());
		// Posting CheckUserEvent brings a second kick without waiting for the period.
		await(() -> kicks == 2);
		service.onDestroy();
	}
}
