/*
 * Collects static helpers that open each screen of the app. Most build an explicit Intent for the
 * target activity, attach extras under fixed keys, and route through startActivity(Context,
 * Intent), which adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. The receiving
 * activities must read the same key strings used here.
 */
package com.norbenor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norbenor.annotation.CheckLogin;
import com.norbenor.manager.UserManager;
import com.norbenor.net.bean.QupuBean;
import com.norbenor.net.bean.Song;
import com.norbenor.net.bean.VideoAlbumBean;
import com.norbenor.net.bean.VideoBean;
import com.norbenor.net.bean.VipListBean;

/**
 * 全局统一跳转管理
 */
public class JumpUtils {

    public static void startActivity(Context context, Class clazz){
        startActivity(context, new Intent(context, clazz));
    }

    public static void startActivity(Context context, Intent intent) {
        ////必须加这个标志 不然activity栈出现异常
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void startActivityForResult(Context context, Intent intent, int code) {
        // Result requests need an Activity to receive onActivityResult, so any other context is
        // silently ignored and nothing opens.
        if (!(context instanceof Activity))
            return;
        ((Activity) context).startActivityForResult(intent, code);
    }

    public static void jumpWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(context, intent);
    }
    /**
     * Unlike jumpWeb, the URL goes to MusicHtmlActivity under the key htmlurl rather than url.
     */
    public static void jumpWeb2(Context context, String title, String url) {
        Intent intent = new Intent(context, MusicHtmlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("htmlurl", url);
        startActivity(context, intent);
    }

    public static void jumpUserCenter(Context context){
        startActivity(context, UserCenterActivity.class);
    }
    public static void jumpAbout(Context context){
        startActivity(context, AboutActivity.class);
    }
    public static void jumpPayActivity(Context context){
        startActivity(context, VipListActivity.class);
    }


    @CheckLogin
    public static void jumpFeedback(Context context){
        startActivity(context, HelpActivity.class);
    }

    /**
     * The bean is passed under data, so VipListBean must be Parcelable or Serializable for this
     * putExtra overload to apply.
     */
    public static void jumpPayOrderActivity(Context context, VipListBean config) {
        Intent intent = new Intent(context,PayOrderActivity.class);
        intent.putExtra("data",config);
        startActivity(context,intent);
    }

    public static void jumpMusic(Context context) {
        startActivity(context,new Intent(context,MusicActivity.class));
    }

    public static void jumpPu(Context context) {
        startActivity(context,new Intent(context,PuActivity.class));
    }


    public static void jumpLogin(Context context) {
        startActivity(context,new Intent(context, LoginActivity.class));
    }

    public static void jumpSound(Context context) {
        startActivity(context,new Intent(context,SoundActivity.class));
    }

    public static void jumpGuSound(Context context) {
        startActivity(context,new Intent(context,GuSoundActivity.class));
    }

    public static void jumpSearch(Context context) {
        startActivity(context,new Intent(context,SearchActivity.class));
    }

    /**
     * The context is unused; the result is just UserManager's login flag, false when logged out.
     */
    public static boolean checkLogin(Context context) {
        if (!UserManager.getInstance().isLogin()){
            return false;
        }
        return true;
    }

    /**
     * The song bean goes under data and the path string under path; the player must read both
     * keys.
     */
    public static void jumpMusicPlayer(Context context, Song data, String path) {
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("path",path);
        startActivity(context,intent);
    }

    /**
     * qupuPath goes under qupu_path and musicPath under music_path, alongside the bean under data.
     */
    public static void jumpPuPlayer(Context context, QupuBean data, String qupuPath, String musicPath) {
        Intent intent = new Intent(context, PuPlayerActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("qupu_path",qupuPath);
        intent.putExtra("music_path",musicPath);
        startActivity(context,intent);
    }

    /**
     * Opens VideoActivity with no VIP check here; AsynJumpUtils.jumpVideo adds that check.
     */
    public static void jumpVideo(Context context) {
        startActivity(context, VideoActivity.class);
    }

    public static void jumpTraining(Context context) {
        startActivity(context, TrainingAty.class);
    }

    public static void jumpRequestAty(Context context) {
        startActivity(context, RequestAty.class);
    }

    /**
     * jumpVideoDetail and jumpPxVideoDetail send the same album bean under data and differ only in
     * the target activity.
     */
    public static void jumpVideoDetail(Context context, VideoAlbumBean albumBean) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("data",albumBean);
        startActivity(context,intent);
    }

    public static void jumpPxVideoDetail(Context context, VideoAlbumBean albumBean) {
        Intent intent = new Intent(context, PxVideoDetailActivity.class);
        intent.putExtra("data",albumBean);
        startActivity(context,intent);
    }

    public static void jumpVideoPlay(Context context, VideoBean item) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("data",item);
        startActivity(context,intent);
    }

    public static void jumpApps(Context context) {
        startActivity(context, AppsActivity.class);
    }
}
