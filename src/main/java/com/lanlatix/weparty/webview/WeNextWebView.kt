/*
 * A WebView that rewrites each URL before loading it, gives page scripts a set of native handlers
 * through a JSBridge, and relays web broadcasts between the page and a shared broadcast manager.
 * loadUrl applies three steps in order: the VIP path rewrite, an optional swap of API hosts for
 * the CDN host, and the network service's replaceHost. It then hands the result to BaseWebView.
 * The view joins the broadcast manager only in onStart, so it must be added to a lifecycle for
 * broadcasts to reach it, and it leaves in onDestroy. Sound names recorded while it is shown are
 * released when the view leaves its window.
 */
package com.lanlatix.weparty.webview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.bridge.KvStorageGetHandler
import app.bridge.KvStorageSetHandler
import app.bridge.LogHandler
import app.bridge.StatHandler
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.debug.isTestEnvironment
import com.lanlatix.weparty.network.HostConfig
import com.lanlatix.weparty.webview.broadcast.webBroadcastManager
import com.lanlatix.weparty.webview.jsnativemethod.CloseWebViewMethod
import com.lanlatix.weparty.webview.jsnativemethod.CommonMethodHandler
import com.lanlatix.weparty.webview.jsnativemethod.CopyTextJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.DecorView
import com.lanlatix.weparty.webview.jsnativemethod.GetAppInfoJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetDeviceInfoJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetInviteRewardShareLinkHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetLanguageJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetMyUserInfoHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetSelectPayChannelCountryJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetShareLinkJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.GetStatusBarHeightJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetTokenJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GoFeedbackMethod
import com.lanlatix.weparty.webview.jsnativemethod.GoLuckyGameRankHandler
import com.lanlatix.weparty.webview.jsnativemethod.GoMiniSlotJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.GoRechargeJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GoRoomMethod
import com.lanlatix.weparty.webview.jsnativemethod.GoUserProfileMethod
import com.lanlatix.weparty.webview.jsnativemethod.IsHighPotentialVibrationOpenJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.IsUserOnMicHandler
import com.lanlatix.weparty.webview.jsnativemethod.LaunchGooglePayJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.Observer
import com.lanlatix.weparty.webview.jsnativemethod.OpenDeepLinkMethod
import com.lanlatix.weparty.webview.jsnativemethod.OpenWebPageMethod
import com.lanlatix.weparty.webview.jsnativemethod.PlaySoundHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetUserInfoJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.RefreshPageMethod
import com.lanlatix.weparty.webview.jsnativemethod.ReportWebInfoJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.GetJoinedRoomIdJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.RoomSupportAddUserDialogJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.SaveToExcelJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.SendEmailJsHandler
import com.lanlatix.weparty.webview.jsnativemethod.SetImmersionModeMethod
import com.lanlatix.weparty.webview.jsnativemethod.SetNavigationBarModeMethod
import com.lanlatix.weparty.webview.jsnativemethod.SetTitleMethod
import com.lanlatix.weparty.webview.jsnativemethod.ShareLinkJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.ShareToPlatformMethod
import com.lanlatix.weparty.webview.jsnativemethod.ShowGameDailySignRewardMethod
import com.lanlatix.weparty.webview.jsnativemethod.ShowReceiveRewardDialogJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.ShowShareToFriendsMethod
import com.lanlatix.weparty.webview.jsnativemethod.ShowToastMethod
import com.lanlatix.weparty.webview.jsnativemethod.SwitchGoogleChannelMethod
import com.lanlatix.weparty.webview.jsnativemethod.SwitchHighPotentialVibrationJSNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.UserTagsProvider
import com.lanlatix.weparty.webview.jsnativemethod.VibrateJsHandler
import com.lanlatix.frame.base.fastLazy as lazyInit
import jsbridge.DefaultJSBridge
import jsbridge.JSBridge
import app.url.UrlConfig
import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel
import java.net.URI

class WeNextWebView : BaseWebView, FamilyStarsModel, DefaultLifecycleObserver {

    private val soundNameSet by lazyInit {
        mutableSetOf<String>()
    }

    /**
     * Identity for FamilyStarsModel, read as the decimal string of this object's hashCode and
     * recomputed on every access.
     */
    override val senderId: String
        get() = hashCode().toString()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Supplies the bridge for this view, built from the view itself plus the name given as the
     * second argument.
     */
    override fun createJsBridge(): JSBridge {
        return DefaultJSBridge(this, "we_bridge")
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Joins the broadcast manager on every start. onDestroy is the only place the view leaves, so
     * a stop without a destroy keeps it listening.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        registerBroadcast()
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unregisterBroadcast()
    }

    override fun loadUrl(url: String) {
        // VIP links are pointed at UrlConfig.vipUrl. An empty input stays empty, because it cannot
        // start with the /vip? prefix.
        val vipRewriteUrl = rewriteVipUrl(url)
        // An empty URL is logged and dropped, and nothing is passed to BaseWebView.
        if (vipRewriteUrl.isEmpty()) {
            AppLogger.logErrorText("tag_web_view", "loadUrl, url is empty")
            return;
        }
        // The CDN swap happens only outside the test environment, and only when the first entry of
        // GLOBAL_WEB_FORCE_CND is exactly "1". A missing list or entry leaves the URL unchanged.
        val newUrl = if (isTestEnvironment()
            || globalConfigManager.getConfigList(GlobalConfigType.GLOBAL_WEB_FORCE_CND)?.getOrNull(0) != "1"
        ) {
            vipRewriteUrl
        } else try {
            // URI parsing throws on a malformed URL. The catch below then keeps the VIP-rewritten
            // URL as it is.
            val host = URI(vipRewriteUrl).host
            val cdnHost = CDN_HOST
            if (HostConfig.apiHosts.contains(host) && host != cdnHost) {
                vipRewriteUrl.replace(host, cdnHost)
            } else {
                vipRewriteUrl
            }
        } catch (e: Exception) {
            vipRewriteUrl
        }
        // This last step runs on every path: the plain URL, the VIP-rewritten URL and the CDN URL
        // alike.
        super.loadUrl(App.instance.networkService.replaceHost(newUrl))
    }

    private fun registerBroadcast() {
        webBroadcastManager.addListener(this)
    }

    private fun unregisterBroadcast() {
        webBroadcastManager.removeListener(this)
    }

    /**
     * Forwards the batch payload to page scripts. If the bridge is null, the safe call skips the
     * dispatch and the event is not delivered.
     */
    override fun onWebBroadcast(data: FamilyMemberBatch) {
        AppLogger.logInfoText("tag_web_view", "onWebBroadcast, data:$data")
        getJSBridge()?.dispatchEvent(data.payload)
    }

    /**
     * Outgoing data goes to the shared manager rather than straight to this page.
     */
    override fun postWebBroadcast(data: FamilyMemberBatch) {
        webBroadcastManager.showMembers(data)
    }

    override fun addSoundName(soundName: String) {
        soundNameSet.add(soundName)
    }

    /**
     * Releases each recorded sound through the app's sound player. The set is not cleared, so the
     * names stay recorded after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        soundNameSet.forEach {
            App.instance.soundPlayer.release(it)
        }
    }

    //改变vip链接为当前的链接
    private fun rewriteVipUrl(url: String): String {
        // Example: with base B, B/vip?id=3 becomes vipUrl followed by ?id=3. The ? is part of the
        // prefix, so B/vip without a query, or B/vip/x, is not rewritten. replace acts on every
        // occurrence of the prefix, not only the leading one.
        val baseUrl = UrlConfig.baseUrl + "/vip?"
        if (url.startsWith(baseUrl)) {
            val targetUrl = UrlConfig.vipUrl + "?"
            return url.replace(baseUrl, targetUrl)
        }
        return url
    }

    /**
     * Uses the same B/vip? prefix test as rewriteVipUrl. The two must change together, or they
     * will disagree on what counts as a VIP link.
     */
    override fun isVipUrl(url: String): Boolean {
        val baseUrl = UrlConfig.baseUrl + "/vip?"
        return url.startsWith(baseUrl)
    }

    companion object {

        /**
         * Host swapped in by loadUrl. The same literal is listed in WebCacheConfig.allowedHosts
         * and added in WebHostWhitelist, so changing it here alone leaves those two behind.
         */
        private const val CDN_HOST = "static-assets.example"
    }

    /**
     * Registers each handler once, on the bridge passed in. Handlers built with this keep a
     * reference to this view; the others are constructed with no arguments.
     */
    override fun registerNativeMethods(jsBridge: JSBridge) {
        // log handler
        jsBridge.registerMethod(LogHandler())
        jsBridge.registerMethod(StatHandler())
        jsBridge.registerMethod(GetAppInfoJsHandler())
        jsBridge.registerMethod(CloseWebViewMethod(this))
        jsBridge.registerMethod(GoRechargeJsHandler(this))
        jsBridge.registerMethod(UserTagsProvider())
        jsBridge.registerMethod(OpenDeepLinkMethod(this))
        jsBridge.registerMethod(SwitchGoogleChannelMethod(this))
        jsBridge.registerMethod(GoFeedbackMethod(this))
        jsBridge.registerMethod(CommonMethodHandler(this))
        jsBridge.registerMethod(GetJoinedRoomIdJsHandler())
        jsBridge.registerMethod(GetSelectPayChannelCountryJsHandler())
        jsBridge.registerMethod(GetMyUserInfoHandler())
        jsBridge.registerMethod(SetTitleMethod(this))
        jsBridge.registerMethod(SetImmersionModeMethod(this))
        jsBridge.registerMethod(GetDeviceInfoJsHandler())
        jsBridge.registerMethod(LaunchGooglePayJSNativeMethod(this))
        jsBridge.registerMethod(IsHighPotentialVibrationOpenJSNativeMethod())
        jsBridge.registerMethod(SwitchHighPotentialVibrationJSNativeMethod())
        jsBridge.registerMethod(VibrateJsHandler())
        jsBridge.registerMethod(Observer(this))
        jsBridge.registerMethod(GetStatusBarHeightJsHandler())
        jsBridge.registerMethod(SaveToExcelJSNativeMethod())
        jsBridge.registerMethod(SendEmailJsHandler())
        jsBridge.registerMethod(GetUserInfoJsHandler())
        jsBridge.registerMethod(SetNavigationBarModeMethod(this))
        jsBridge.registerMethod(ReportWebInfoJsHandler())
        jsBridge.registerMethod(IsUserOnMicHandler())
        jsBridge.registerMethod(GetLanguageJsHandler())
        jsBridge.registerMethod(RoomSupportAddUserDialogJSNativeMethod(this))
        jsBridge.registerMethod(GoRoomMethod(this))
        jsBridge.registerMethod(GoUserProfileMethod(this))
        jsBridge.registerMethod(ShareLinkJSNativeMethod(this))
        jsBridge.registerMethod(GetShareLinkJSNativeMethod(this))
        jsBridge.registerMethod(ShareToPlatformMethod(this))
        jsBridge.registerMethod(OpenWebPageMethod(this))
        jsBridge.registerMethod(GetInviteRewardShareLinkHandler(this))
        jsBridge.registerMethod(PlaySoundHandler(this))
        jsBridge.registerMethod(CopyTextJsHandler())
        jsBridge.registerMethod(ShowReceiveRewardDialogJSNativeMethod(this))
        jsBridge.registerMethod(GoLuckyGameRankHandler(this))
        jsBridge.registerMethod(ShowShareToFriendsMethod(this))
        jsBridge.registerMethod(DecorView(this))
        jsBridge.registerMethod(ShowToastMethod(this))
        jsBridge.registerMethod(GetTokenJsHandler())
        jsBridge.registerMethod(RefreshPageMethod(this))
        jsBridge.registerMethod(ShowGameDailySignRewardMethod())
        jsBridge.registerMethod(GoMiniSlotJSNativeMethod(this))

        // kv
        jsBridge.registerMethod(KvStorageGetHandler())
        jsBridge.registerMethod(KvStorageSetHandler())
    }
}
