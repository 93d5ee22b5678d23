package com.ushareit.easysdk.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for PayerMax's SDK web view (a payment service's view, not rebuilt): a plain WebView,
 * which is all that the cocos game's web view (ZalvoVoWebView) takes from it.
 */
public class SPWebView extends WebView {
    public SPWebView(Context context) {
        super(context);
    }

    public SPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
