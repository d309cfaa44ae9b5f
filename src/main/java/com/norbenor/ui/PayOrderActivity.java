package com.norbenor.ui;

import android.app.Activity;

/**
 * Empty Activity that JumpUtils.jumpPayOrderActivity opens with a "data" extra.
 */
public class PayOrderActivity extends Activity {
}
