package com.lanlatix.weparty.webview.payermax

import android.app.Application
import com.ushareit.easysdk.web.util.SPWebHelper

/** Starts PayerMax's web payment SDK, whose pages open in the web view. */
object PayermaxHelper {
    fun init(app: Application) {
        SPWebHelper.init(app)
    }
}
