package com.norbenor.ui;

import android.app.Activity;

/**
 * Empty Activity that AsynJumpUtils.jumpVideo opens once vip is stored as true.
 */
public class VideoActivity extends Activity {
}
