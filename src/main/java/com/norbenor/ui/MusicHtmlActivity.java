package com.norbenor.ui;

/**
 * Web screen that reads its address from the "htmlurl" extra instead.
 */
public class MusicHtmlActivity extends WebActivity {
	@Override
	protected String urlKey() {
		return "htmlurl";
	}
}
