package com.lanlatix.weparty.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView
import app.bridge.BridgeHandler
import app.family.batch.FamilyMemberBatch
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import jsbridge.JSBridge
import webview.host.WebViewHost

/**
 * The app's web view: sets its settings and clients, and puts the bridge that [createJsBridge]
 * gives, with the methods of [registerNativeMethods], on the page under the bridge's name.
 * Page events go to the host set by [setWebViewCallback].
 */
abstract class BaseWebView : WebView, IWebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var webViewHost: WebViewHost? = null
    private var jsBridge: JSBridge? = null
    private var lastLoadUrl: String? = null

    val commonWebChromeClient: WebChromeClientImpl by lazy { WebChromeClientImpl(this) }
    val commonWebViewClient: CommonWebViewClient by lazy { CommonWebViewClient(this) }

    init {
        applyWebSettings()
        setupChromeClient()
        setupWebViewClient()
        createJsBridge()?.let { addJsBridge(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected open fun applyWebSettings() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }

    protected open fun setupChromeClient() {
        webChromeClient = commonWebChromeClient
    }

    protected open fun setupWebViewClient() {
        webViewClient = commonWebViewClient
    }

    /** The bridge that the page reaches; null for a page without one. */
    protected open fun createJsBridge(): JSBridge? = null

    protected open fun registerNativeMethods(jsBridge: JSBridge) {}

    /** Puts [bridge] on the page as `window.<bridgeName>`; the first one also carries the native methods. */
    @SuppressLint("JavascriptInterface")
    fun addJsBridge(bridge: JSBridge) {
        if (jsBridge == null) {
            jsBridge = bridge
            registerNativeMethods(bridge)
        }
        addJavascriptInterface(bridge, bridge.bridgeName)
    }

    fun getJSBridge(): JSBridge? = jsBridge

    /** Adds a native method to the page's first bridge, once the page has one. */
    fun <T, R> addJsHandler(handler: BridgeHandler<T, R>) {
        jsBridge?.registerMethod(handler)
    }

    fun <T, R> addNativeMethod(handler: BridgeHandler<T, R>) = addJsHandler(handler)

    fun setWebViewCallback(host: WebViewHost?) {
        webViewHost = host
    }

    override fun getWebViewCallback(): WebViewHost? = webViewHost

    override fun getWebView(): WebView = this

    override fun getLoadUrl(): String? = lastLoadUrl

    override fun loadUrl(url: String) {
        lastLoadUrl = url
        super.loadUrl(url)
    }

    override fun evaluateJavascript(string: String, valueCallback: ValueCallback<String>?) {
        super.evaluateJavascript(string, valueCallback)
    }

    override fun evaluate(string: String) {
        evaluateJavascript(string, null)
    }

    fun <T> sendNativeMessage(message: NativeMessage<T>) {
        jsBridge?.notifyNativeMessage(message)
    }

    /** Web pages load here; any other scheme (a store, mail, another app) is handed to the system. */
    override fun shouldOverrideUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == null || scheme in WEB_SCHEMES) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            true
        }
    }

    open fun postWebBroadcast(data: FamilyMemberBatch) {}

    /** Keeps the name of a sound the page played, so that it can be released with the view. */
    open fun addSoundName(soundName: String) {}

    open fun isVipUrl(url: String): Boolean = false

    private companion object {
        val WEB_SCHEMES = setOf("http", "https", "file", "about", "javascript", "data")
    }
}
