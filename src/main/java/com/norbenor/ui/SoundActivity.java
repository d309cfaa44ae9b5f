package com.norbenor.ui;

import android.app.Activity;

/**
 * Activity subclass with no behaviour of its own, started by JumpUtils.jumpSound.
 */
public class SoundActivity extends Activity {
}
