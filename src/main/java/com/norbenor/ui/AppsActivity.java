package com.norbenor.ui;

import android.app.Activity;

/**
 * Plain Activity with no code of its own, opened by JumpUtils.jumpApps.
 */
public class AppsActivity extends Activity {
}
