/*
 * Configures a WebView for JavaScript game pages: every constructor runs one setup sequence that
 * applies settings, exposes a CocosJsBridge to page scripts and installs the web and chrome
 * clients. The host methods report the last URL passed to loadUrl and the view itself. Sound names
 * passed to evaluate are collected and released through the app sound player when the view leaves
 * the window, and releaseWebView tears the view down, logging rather than throwing on failure.
 */
package com.lanlatix.weparty.zalvovo.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.bridge.BridgeHandler
import webview.host.WebViewHost as WebViewCallback
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.App
import com.lanlatix.weparty.webview.CommonWebViewClient
import com.lanlatix.weparty.webview.WebChromeClientImpl
import com.lanlatix.weparty.webview.WebViewHost
import com.ushareit.easysdk.web.view.SPWebView
import nativebridge.NativeBridge as DecorView
import platform.AppConfigs
import com.lanlatix.frame.base.fastLazy as lazyInit

/**
 * ZalvoVo 使用的 WebView
 */
class ZalvoVoWebView : SPWebView, WebViewHost {

    /**
     * The getter is renamed to hostCallback so it does not clash on the JVM with the
     * getWebViewCallback() override below.
     */
    @get:JvmName("hostCallback")
    var webViewCallback: WebViewCallback? = null

    override fun getWebViewCallback(): WebViewCallback? = webViewCallback

    var commonWebViewClient: CommonWebViewClient? = null
        private set

    var commonWebChromeClient: WebChromeClientImpl? = null
        private set

    /**
     * Assigned by initJsBridge, which every constructor reaches through initWebView.
     */
    lateinit var jsBridge: CocosJsBridge
        private set

    private var currentUrl: String? = null

    /**
     * A set, so a sound name passed to evaluate several times is kept and released once.
     */
    private val soundNameSet: MutableSet<String> by lazyInit {
        mutableSetOf()
    }

    constructor(context: Context) : super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initWebView()
    }

    private fun initWebView() {
        configureSettings()
        initJsBridge()
        initWebViewClient()
        initWebChromeClient()
    }

    private fun initWebChromeClient() {
        commonWebChromeClient = WebChromeClientImpl(this)
        webChromeClient = commonWebChromeClient
    }

    private fun initWebViewClient() {
        commonWebViewClient = CommonWebViewClient(this)
        webViewClient = commonWebViewClient
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        // js交互权限
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.defaultTextEncodingName = "utf-8"
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Remote debugging is turned on only for non-release builds; this static call affects
        // every WebView in the process.
        if (!AppConfigs.isRelease()) {
            setWebContentsDebuggingEnabled(true)
        }

        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.saveFormData = false
        settings.savePassword = false

        settings.allowFileAccess = true
        // 页面适配-PC页面
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
    }

    @SuppressLint("JavascriptInterface")
    private fun initJsBridge() {
        jsBridge = CocosJsBridge(this, "cocos_bridge")
        AppLogger.logInfoText("tag_web_view", "initJSBridge, jsBridge:${jsBridge}, interfaceName:${jsBridge.getInterfaceName()}")

        // Page scripts reach the bridge under the name it reports.
        addJavascriptInterface(jsBridge, jsBridge.getInterfaceName())
        onJsBridgeReady(jsBridge)
    }

    private fun onJsBridgeReady(bridge: DecorView) {
    }

    override fun evaluate(soundName: String) {
        soundNameSet.add(soundName)
    }

    fun callJsMethod(method: BridgeHandler<*, *>) {
        jsBridge.registerMethod(method)
    }

    override fun getLoadUrl(): String? = currentUrl

    override fun getWebView(): WebView = this

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun loadUrl(url: String) {
        // Stored before loading, so getLoadUrl returns the last requested URL even if the load
        // fails.
        currentUrl = url
        super.loadUrl(url)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        soundNameSet.forEach {
            App.instance.soundPlayer.release(it)
        }
    }

    fun releaseWebView() {
        try {
            // Blanks the page, detaches the view from its parent and drops its children before
            // destroy(), which has to be the last call made on the WebView.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            (parent as? ViewGroup)?.removeView(this)
            removeAllViewsInLayout()
            removeAllViews()
            webChromeClient = null
            destroy()
        } catch (e: Exception) {
            AppLogger.logErrorText("tag_web_view", "release webview fail, for ${e.message}")
        }
    }

}
