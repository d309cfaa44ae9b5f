package com.norbenor.ui;

import android.app.Activity;

/**
 * Activity with no behaviour of its own; in AppTest it is started by JumpUtils.jumpFeedback.
 */
public class HelpActivity extends Activity {
}
