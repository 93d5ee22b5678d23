/*
 * Hosts a full-screen web page as a WebViewHost: the web view reports page start, finish, errors
 * and titles here, and the activity answers by toggling the loading view, showing the error
 * component or setting the top bar title. onPreCreate binds router extras into url and sets the
 * shared active flag, onPreInit lays out the views, initComponents attaches the error component
 * and initListeners loads url. The error component's retry action reruns initListeners to reload
 * the page. Each resume pushes a walletUpdate message with the account uid to the page, and back
 * press asks for confirmation before finishing.
 */
package com.lanlatix.weparty.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.webview.component.ErrorComp
import com.lanlatix.weparty.webview.constant.NavigationBarMode
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.ui.binding.BsWebViewBinding
import kotlin.LazyThreadSafetyMode
import app.ui.utils.setGone
import app.ui.utils.setVisible
import webview.host.WebViewHost

class BSWebViewActivity : BaseActivity(), WebViewHost {

    /**
     * NONE mode adds no locking, so the first access must not race between threads.
     */
    private val binding: BsWebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        BsWebViewBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until initComponents runs, so error callbacks that arrive earlier do nothing
     * through the safe calls.
     */
    private var errorComp: ErrorComp? = null

    // Page url, injected from the router extras.
    var url: String? = null

    override fun initComponents() {
        // The trailing lambda is the retry action: it reruns initListeners, which hides the error
        // and loads url again.
        errorComp = ErrorComp(this, binding.webView, binding.errorView) {
            initListeners()
        }.also {
            it.attach()
        }
    }

    override fun initListeners() {
        super.initListeners()
        errorComp?.hideError()
        // The local copy lets the mutable property be smart-cast for loadUrl; a null url means
        // nothing is loaded.
        val url = url
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Content must be set before the layout params are read. The top bar gets the QMUIStatusBarHelper.getStatusbarHeight
     * value as its margin and the web view gets that value plus 44dp. hideNavigationBar then hides
     * the top bar and sets the web view margin back to 0.
     */
    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        // Registers this activity so page events and bridge messages reach the overrides below.
        binding.webView.setWebViewCallback(this)
        val topBarLayoutParam = binding.topBar.layoutParams as ConstraintLayout.LayoutParams
        val webviewLayoutParam = binding.webView.layoutParams as ConstraintLayout.LayoutParams
        topBarLayoutParam.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this@BSWebViewActivity)
        // For example, a 72px status bar with 44dp converting to 132px gives the web view a top
        // margin of 204px.
        webviewLayoutParam.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this@BSWebViewActivity) + ScreenUtils.dp2px(44f)
        // Assigning the params back makes the margin changes take effect in layout.
        binding.topBar.layoutParams= topBarLayoutParam
        binding.webView.layoutParams = webviewLayoutParam
        hideNavigationBar()
    }

    override fun getActivity(): Activity = this

    override fun getLifeCycleOwner(): LifecycleOwner = this

    override fun closeWebView() {
        finish()
    }

    override fun hideNavigationBar() {
        super.hideNavigationBar()
        binding.topBar.isGone = true
        val webViewLayoutParam =
            binding.webView.layoutParams as ConstraintLayout.LayoutParams
        // With the top bar gone, the web view starts at the top edge.
        webViewLayoutParam.topMargin = ScreenUtils.dp2px(0f)
        binding.root.fitsSystemWindows = false
    }

    override fun isHostActive(): Boolean {
        // True until the activity is destroyed; WebChromeClientImpl checks this before forwarding
        // progress and titles.
        return !this.isDestroyed
    }

    override fun url(): String? {
        return url
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        binding.webView.sendNativeMessage(message)
    }

    override fun onBackPressed() {
        // Back never navigates the page history; it always shows this dialog and only a confirm
        // finishes the activity.
        CommonDialog.Builder()
            .message(ResourceUtils.getString(R.string.common_exit_game_tip))
            .onConfirm {
                finish()
            }
            .cancelable(true)
            .show(this@BSWebViewActivity.supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with WebModule.destroy in onPreCreate.
        WebModule.resume()
        active = false
    }

    override fun onPageFinished(url: String?) {
        binding.loadingView.setGone()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        binding.loadingView.setVisible()
    }

    override fun onProgressChanged(newProgress: Int) {

    }

    override fun onReceivedError(failingUrl: String?, errorCode: Int, description: String?) {
        // The shown text is "code:description", e.g. code -2 with description "timeout" shows
        // "-2:timeout"; a null description prints as "null".
        errorComp?.showError("${errorCode}:${description}")
    }

    override fun onReceivedSslError(handler: SslErrorHandler?, e: SslError?) {
        // Shows the error view with no detail text.
        errorComp?.showError()
    }


    override fun setTitle(title: String?) {
        // A null title clears the top bar text instead of keeping the old one.
        binding.topBar.setTitle(title ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, so the page gets the uid
        // each time it comes back to the front.
        notifyNativeMessage(NativeMessage("walletUpdate", AccountModule.getUid()))
    }

    companion object {
        // Whether a BSWebViewActivity is currently alive.
        private var active = false
        fun isActive(): Boolean {
            return active
        }
    }

    override fun setNavigationBarMode(mode: NavigationBarMode) {
        // DARK sets dark status bar mode and a black navigation bar; LIGHT changes only the status
        // bar; other modes do nothing.
        when (mode) {
            NavigationBarMode.DARK -> {
                QMUIStatusBarHelper.setStatusBarDarkMode(this)
                setNavigationBarColorRes(R.color.black)
            }

            NavigationBarMode.LIGHT -> {
                QMUIStatusBarHelper.setStatusBarLightMode(this)
            }

            else -> {}
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        Router.bind(this)
        // Runs before any page loads; onDestroy calls WebModule.resume as its counterpart.
        WebModule.destroy()
        active = true
    }

    /**
     * The top bar stays at the QMUIStatusBarHelper.getStatusbarHeight margin while the web view starts at 0, so page
     * content runs under the transparent bar.
     */
    override fun setImmersionMode() {
        val topBarLayoutParam = binding.topBar.layoutParams as ConstraintLayout.LayoutParams
        val webviewLayoutParam = binding.webView.layoutParams as ConstraintLayout.LayoutParams
        // The transparent bar stays visible while the web view margin drops to 0 below.
        binding.topBar.setToTransparentMode()
        topBarLayoutParam.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        webviewLayoutParam.topMargin = ScreenUtils.dp2px(0f)
        binding.root.fitsSystemWindows = false
        // Switches the status bar to dark mode and the navigation bar to black, matching the
        // transparent top bar.
        setNavigationBarMode(NavigationBarMode.DARK)
    }

}
