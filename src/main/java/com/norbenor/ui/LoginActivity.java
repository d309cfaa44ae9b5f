package com.norbenor.ui;

import android.app.Activity;

/**
 * Plain Activity with nothing added, started by JumpUtils.jumpLogin.
 */
public class LoginActivity extends Activity {
}
