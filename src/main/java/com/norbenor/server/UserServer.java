/*
 * Keeps a background service that periodically re-checks whether the logged-in user is still VIP.
 * A Handler posts message 1 after Delay_check milliseconds, and each firing runs checkValid, which
 * reschedules itself and, for a VIP user, refreshes user info via UserManager. CheckUserEvent runs
 * a check at once, and LoginEvent reschedules it and may post KickOutEvent. onDestroy cancels the
 * pending message and unregisters from EventBus.
 */
package com.norbenor.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.norbenor.R;
import com.norbenor.event.CheckUserEvent;
import com.norbenor.event.KickOutEvent;
import com.norbenor.event.LoginEvent;
import com.norbenor.manager.UserManager;
import com.norbenor.utils.YLog;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserServer extends Service {

    Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                checkValid();
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Milliseconds for sendEmptyMessageDelayed: 1800000000 ms is 500 hours, about 20.8 days
     * between checks.
     */
    public static long Delay_check = 1800000000L;
    public static long Delay_logout = 1800000000L;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        showNotify();
        // Checks start here only if a user is already logged in; otherwise the first LoginEvent or
        // CheckUserEvent schedules them.
        if (UserManager.getInstance().isLogin()){
            delayCheck();
        }
    }
    private void showNotify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("myservice", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            // Only on API 26 and above does the service enter the foreground, with notification id
            // 1 and empty title and text.
            startForeground(1,new NotificationCompat.Builder(this,"myservice").setContentTitle("").setContentText("").build());
        }
    }

    Disposable disposable;

    private void cancelCheck(){
        handler.removeMessages(1);
    }

    private void delayCheck(){
        YLog.d("delayCheck");
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,Delay_check);
    }

    boolean isVip = false;

    boolean check = false;

    private void checkValid() {
        // Rescheduling first keeps the cycle alive even when the user is logged out or not VIP.
        delayCheck();
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        isVip = UserManager.getInstance().isVip();
        if (isVip) {
            YLog.d("checkValid");
            UserManager.getInstance().refreshUserInfo();
            check = true;
        }
    }

    private void showLogoutDialog(){
        EventBus.getDefault().post(new KickOutEvent());
    }

    @Subscribe
    public void onEvent(CheckUserEvent event){
        checkValid();
    }

    @Subscribe
    public void onEvent(LoginEvent event){
        delayCheck();
        // Posts only on a drop from VIP: an earlier check saw VIP and set check, yet the logged-in
        // user is now not VIP.
        if (check && isVip){
            if (UserManager.getInstance().isLogin() && !UserManager.getInstance().isVip()){
                showLogoutDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing message 1 keeps checkValid from running after the service is destroyed.
        cancelCheck();
        if (disposable!=null){
            disposable.dispose();
            disposable = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
