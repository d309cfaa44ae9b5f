package com.norbenor.ui;

import android.app.Activity;

/**
 * Plain Activity that JumpUtils.jumpPayActivity starts.
 */
public class VipListActivity extends Activity {
}
