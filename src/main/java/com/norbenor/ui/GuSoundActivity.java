package com.norbenor.ui;

import android.app.Activity;

/**
 * Empty Activity subclass that JumpUtils.jumpGuSound starts with FLAG_ACTIVITY_NEW_TASK.
 */
public class GuSoundActivity extends Activity {
}
