/*
 * Gates four screen jumps on VIP status: each method wraps the matching JumpUtils call in a
 * Runnable and hands it to checkDo, which runs it only for a VIP user.
 */
package com.norbenor.ui;

import android.content.Context;

import com.norbenor.annotation.CheckLogin;
import com.norbenor.manager.UserManager;
import com.norbenor.utils.YToast;

public class AsynJumpUtils {
    public static void jumpMusic(Context context){
        checkDo(context,new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpMusic(context);
            }
        });
    }

    public static void jumpPu(Context context){
        checkDo(context,new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpPu(context);
            }
        });
    }
    public static void jumpVideo(Context context){
        checkDo(context,new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpVideo(context);
            }
        });
    }

    public static void jumpTraining(Context context){
        checkDo(context,new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpTraining(context);
            }
        });
    }

    /**
     * Non-VIP users get a short toast instead and no screen opens; the method body itself does not
     * check login state.
     */
    @CheckLogin
    private static void checkDo(Context context, Runnable runnable){
        if (UserManager.getInstance().isVip()){
            // The Runnable runs synchronously on the caller's thread, so the jump starts before
            // checkDo returns.
            runnable.run();
        }else {
            YToast.shortToast(context,"请先激活");
        }
    }
}
