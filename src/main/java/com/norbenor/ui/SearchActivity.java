package com.norbenor.ui;

import android.app.Activity;

/**
 * Plain Activity with no code, opened by JumpUtils.jumpSearch.
 */
public class SearchActivity extends Activity {
}
