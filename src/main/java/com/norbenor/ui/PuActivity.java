package com.norbenor.ui;

import android.app.Activity;

/**
 * Plain Activity that AsynJumpUtils.jumpPu opens once the user is a VIP.
 */
public class PuActivity extends Activity {
}
