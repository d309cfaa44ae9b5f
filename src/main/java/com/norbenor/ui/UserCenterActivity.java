package com.norbenor.ui;

import android.app.Activity;

/**
 * Plain Activity with nothing added, opened by JumpUtils.jumpUserCenter.
 */
public class UserCenterActivity extends Activity {
}
