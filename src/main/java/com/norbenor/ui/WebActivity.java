package com.norbenor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.huoying.R;
import com.example.huoying.databinding.LayoutTitleBinding;

/**
 * Shows a web page under the included title bar. The title comes from the "title" extra, the
 * address comes from the extra named by urlKey, and the bar's start view closes the screen.
 * Subclasses override only urlKey.
 */
public class WebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		LayoutTitleBinding title = LayoutTitleBinding.bind(findViewById(R.id.title));
		title.tvTitle.setText(getIntent().getStringExtra("title"));
		title.ivStart.setOnClickListener(v -> finish());
		WebView webView = findViewById(R.id.webView);
		webView.loadUrl(getIntent().getStringExtra(urlKey()));
	}

	protected String urlKey() {
		return "url";
	}
}
