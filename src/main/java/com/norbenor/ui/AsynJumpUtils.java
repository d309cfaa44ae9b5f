package com.norbenor.ui;

import android.content.Context;

import com.norbenor.annotation.CheckLogin;
import com.norbenor.manager.UserManager;
import com.norbenor.utils.YToast;

/**
 * Runs JumpUtils navigation only for vip users. Others get a toast instead.
 */
public class AsynJumpUtils {
    public static void jumpMusic(Context context){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpMusic(context);
            }
        };
        checkDo(context,runnable);
    }

    public static void jumpPu(Context context){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpPu(context);
            }
        };
        checkDo(context,runnable);
    }
    public static void jumpVideo(Context context){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpVideo(context);
            }
        };
        checkDo(context,runnable);
    }

    public static void jumpTraining(Context context){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JumpUtils.jumpTraining(context);
            }
        };
        checkDo(context,runnable);
    }

    @CheckLogin
    private static void checkDo(Context context, Runnable runnable){
        if (UserManager.getInstance().isVip()){
            runnable.run();
        }else {
            YToast.shortToast(context,"请先激活");
        }
    }
}
