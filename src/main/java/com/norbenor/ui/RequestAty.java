package com.norbenor.ui;

import android.app.Activity;

/**
 * Empty Activity that JumpUtils.jumpRequestAty starts without extras.
 */
public class RequestAty extends Activity {
}
