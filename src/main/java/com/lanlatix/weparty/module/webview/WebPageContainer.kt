/*
 * Contract for a web page host: optional web view, container placement, transparent background.
 */
package com.lanlatix.weparty.module.webview

import androidx.fragment.app.FragmentManager
import com.lanlatix.weparty.webview.BaseWebView

interface WebPageContainer {
    val webView: BaseWebView?
    fun replaceAndShow(manager: FragmentManager, containerViewId: Int, url: String)
    fun setTransparentBgWhenPageFinish()
    fun setTransparentBg()
}
