/*
 * Displays a web page. initView sets the title bar from the "title" extra and attaches the page
 * clients, then initData loads the "url" extra. The chrome client drives the progress bar, and the
 * back key steps through the page history before it leaves the screen.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra; links open in the same view.
 */
public class WebViewActivity extends BaseActivity {
    ProgressBar progressBar;
    WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void initView() {
        setTitle_back(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden only at exactly 100 and shows again when a new load reports a
                // lower value.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through visited pages first, and closes the screen only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
