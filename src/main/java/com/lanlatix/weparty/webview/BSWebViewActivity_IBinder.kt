package com.lanlatix.weparty.webview

import com.lanlatix.frame.router.TargetBinder

internal class BSWebViewActivity_IBinder : TargetBinder {
    // Takes the url from the intent extras, keeping the current one when absent.
    override fun inject(target: Any) {
        // Throws ClassCastException for any other target type.
        target as BSWebViewActivity
        val intent = target.intent
        // A null intent or a missing "extra_url" extra keeps the current url.
        target.url =
            if (intent == null) target.url else intent.getStringExtra("extra_url")
                ?: target.url
    }
}
