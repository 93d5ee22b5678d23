/*
 * A game WebView built on SPWebView that, during construction, applies its settings, attaches a
 * GameWebBridge JavaScript interface, and installs a CommonWebViewClient and a
 * WebChromeClientImpl. Both clients are constructed with this view as their WebViewHost, so they
 * can reach the underlying WebView and the last URL passed to loadUrl. evaluate is empty and
 * shouldOverrideUrl reports false for every URL.
 */
package com.lanlatix.weparty.webview.game.cocos

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import platform.AppConfigs
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.webview.CommonWebViewClient
import com.lanlatix.weparty.webview.WebChromeClientImpl
import com.lanlatix.weparty.webview.WebViewHost
import com.ushareit.easysdk.web.view.SPWebView
import jsbridge.JsBridge
import webbridge.GameWebBridge
import webview.host.WebViewHost as WebViewCallback

class ZalvoVoWebView : SPWebView, WebViewHost {

    private var currentUrl: String? = null

    private var webViewCallback: WebViewCallback? = null

    var commonWebViewClient: CommonWebViewClient? = null
        private set

    var commonWebChromeClient: WebChromeClientImpl? = null
        private set

    lateinit var jsBridge: GameWebBridge
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each of the three constructors delegates straight to super, so this block runs after the
     * SPWebView constructor in all of them.
     */
    init {
        initWebView()
    }

    /**
     * Settings are applied first, then the bridge is added, then the clients are installed;
     * jsBridge is lateinit and is first assigned inside this sequence.
     */
    private fun initWebView() {
        configureSettings()
        initJsBridge()
        initWebViewClient()
        initWebChromeClient()
    }

    @SuppressLint("JavascriptInterface")
    private fun initJsBridge() {
        // 创建适配CoCoS的桥接器
        val bridgeHandler = GameWebBridge(this, "cocos_bridge")
        this.jsBridge = bridgeHandler
        val interfaceName = bridgeHandler.bridgeName
        AppLogger.logInfoText("tag_web_view", "initJSBridge, jsBridge:$bridgeHandler, interfaceName:$interfaceName")
        // addJavascriptInterface exposes the handler to page scripts as a global object named
        // bridgeName, and it takes effect for pages loaded after this call.
        addJavascriptInterface(bridgeHandler, bridgeHandler.bridgeName)
        setupBridgeConfig(bridgeHandler)
    }

    private fun setupBridgeConfig(bridgeHandler: JsBridge) {
    }

    private fun initWebViewClient() {
        val client = CommonWebViewClient(this)
        commonWebViewClient = client
        setWebViewClient(client)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        settings.apply {
            domStorageEnabled = true //允许使用DOM存储API
            // 启用JavaScript
            javaScriptEnabled = true

            // 宽视图端口: 控制网页如何缩放以适应WebView，OFF时网页按照其定义的宽度渲染，可能会横向滚动
            // ON时网页会被缩放以适应WebView的宽度
            useWideViewPort = true

            // 文本编码: 设置默认文本编码为UTF-8
            defaultTextEncodingName = "utf-8"

            // 缓存模式: 设置缓存模式为LOAD_DEFAULT
            cacheMode = WebSettings.LOAD_DEFAULT

            // 混合内容处理: 设置为2(MIXED_CONTENT_COMPATIBILITY_MODE)兼容模式
            // 即HTTPS页面可加载HTTP图片等被动资源，但不加载HTTP脚本等主动资源
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // WebView内容调试: 仅在非发布版本中启用WebView内容调试
            if (!AppConfigs.isRelease()) {
                // This static switch enables content debugging for every WebView in the process,
                // not only this one, and it is only turned on when AppConfigs does not report a
                // release build.
                WebView.setWebContentsDebuggingEnabled(true)
            }

            builtInZoomControls = false // 禁用内置的缩放控件

            /**
             * 设置是否支持缩放
             */
            setSupportZoom(false) //默认true，设置是否支持缩放

            /**
             * 设置是否保存表单数据
             */
            saveFormData = false

            /**
             * 设置是否保存密码
             */
            savePassword = false

            /**
             * 设置WebView能够使用file协议的标志
             */
            allowFileAccess = true

            /**
             * 设置是否使用WebView推荐的窗口，设置WebView使用viewport
             */
            useWideViewPort = true // 和setLoadWithOverviewMode一起使用,起到缩放到fix大小作用

            // 与useWideViewPort配合使用，应用可全屏的网页并需要自动缩放时设为true
            loadWithOverviewMode = true // 缺省视图调整为自适应屏幕大的

            // 允许 JS 调用 window.open
            setJavaScriptCanOpenWindowsAutomatically(true)
        }
    }

    private fun initWebChromeClient() {
        val client = WebChromeClientImpl(this)
        commonWebChromeClient = client
        setWebChromeClient(client)
    }

    override fun evaluate(soundName: String) {

    }

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun getWebViewCallback(): WebViewCallback? = webViewCallback

    override fun getWebView(): WebView {
        return this
    }

    override fun getLoadUrl(): String? {
        return currentUrl
    }

    /**
     * The URL is recorded before loading, so getLoadUrl returns it immediately; only calls to this
     * one-argument overload update currentUrl, so links followed inside the page and redirects do
     * not change it.
     */
    override fun loadUrl(url: String) {
        currentUrl = url
        super.loadUrl(url)
    }
}
