package com.norbenor.ui;

import android.app.Activity;

/**
 * Empty Activity that AsynJumpUtils.jumpMusic opens only once vip is stored as true.
 */
public class MusicActivity extends Activity {
}
