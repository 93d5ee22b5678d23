package com.ushareit.easysdk.web.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for PayerMax's web payment SDK helper (a payment service, not rebuilt): it installs the
 * given clients on the web view and has nothing of its own to do with permission or activity
 * results.
 */
public class SPWebHelper {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public void initWebView(Application application, Activity activity, WebView webView,
                            WebChromeClient chromeClient, WebViewClient webViewClient) {
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
