/*
 * Opens a URL in a full-screen WebView: start packs the url, type and title into intent extras,
 * and onCreate reads the title and url back to set the window title and load the page; type is
 * sent but never read here.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page in a WebView.
 */
public class BrowserActivity extends FragmentActivity {

    public static void start(Activity activity, String url, int type, String title) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // The WebView is built in code and becomes the whole content view, so no layout resource
        // is involved.
        WebView webView = new WebView(this);
        // Links open inside this page instead of an outside browser
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
