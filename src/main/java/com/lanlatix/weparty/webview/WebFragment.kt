/*
 * Puts one page inside another screen's container: replaceAndShow keeps the url and puts this
 * fragment in place, initViews takes the layout's web view and makes this fragment its host, and
 * loadData then loads the kept url. Page events come back through the host methods, but only while
 * isHostActive holds. The fragment adds no bar, title or progress of its own, so those host
 * methods do nothing.
 */
package com.lanlatix.weparty.webview

import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.webview.WebPageContainer
import com.lanlatix.weparty.webview.constant.NavigationBarMode
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import webview.host.WebViewHost

/**
 * "/web/fragment": a web page inside another screen (the wallet's pay channels, a rule page): it
 * takes the place of a container of that screen and loads its url there, its bridge answering
 * the page as the full-screen page's does.
 */
class WebFragment : BaseFragment(R.layout.fragment_webview), WebPageContainer, WebViewHost {

    private var url: String? = null
    private var transparentWhenFinished = false

    override var webView: BaseWebView? = null
        private set

    override fun replaceAndShow(manager: FragmentManager, containerViewId: Int, url: String) {
        this.url = url
        // Commits even after the activity has saved its state, instead of throwing.
        manager.beginTransaction().replace(containerViewId, this).commitAllowingStateLoss()
    }

    override fun setTransparentBgWhenPageFinish() {
        transparentWhenFinished = true
    }

    override fun setTransparentBg() {
        view?.setBackgroundColor(Color.TRANSPARENT)
        webView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initViews() {
        val page = requireView().findViewById<WeNextWebView>(R.id.web_view)
        webView = page
        // The web view follows the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(page)
        page.setWebViewCallback(this)
    }

    override fun loadData() {
        // Needs webView from initViews; with no url given, nothing loads.
        url?.let { webView?.loadUrl(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is gone, native messages to the page are dropped.
        webView = null
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(url: String?) {
        // Only happens when setTransparentBgWhenPageFinish was called first; each finished load
        // repeats it.
        if (transparentWhenFinished) setTransparentBg()
    }

    override fun onReceivedError(webReason: String?, errorCode: Int, failingUrl: String?) {}

    override fun onReceivedSslError(handler: SslErrorHandler?, sslError: SslError?) {}

    override fun onProgressChanged(progress: Int) {}

    override fun setNavigationBarMode(mode: NavigationBarMode) {}

    override fun setTitle(title: String?) {}

    override fun hideNavigationBar() {}

    override fun setImmersionMode() {}

    /** The page closes with the screen that holds it. */
    override fun closeWebView() {
        activity?.finish()
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        webView?.sendNativeMessage(message)
    }

    override fun url(): String? = url

    /**
     * Observers that native methods attach here stop with the view.
     */
    override fun getLifeCycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Once this is false, page events and native methods find no host.
     */
    override fun isHostActive(): Boolean = isAdded && activity?.isDestroyed == false
}
