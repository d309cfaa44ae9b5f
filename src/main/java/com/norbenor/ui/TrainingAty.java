package com.norbenor.ui;

import android.app.Activity;

/**
 * Empty Activity that AsynJumpUtils.jumpTraining reaches only for VIP users.
 */
public class TrainingAty extends Activity {
}
