/*
 * Shows a notice: the "title" extra becomes the toolbar title and the "text" extra is shown as
 * HTML in a WebView.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.webkit.WebView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;

/**
 * A notice's detail: extra "title" heads it, extra "text" (HTML) is its body.
 */
public final class NoticeWebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_web);
        initToolbarStatus();
        setToolBarTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // With a null base URL, relative links in the HTML resolve against about:blank; the text
        // is declared as UTF-8.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("text"), "text/html", "utf-8", null);
    }
}
