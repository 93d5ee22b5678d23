/*
 * Shows a web page or an offline H5 game inside a WebView and acts as that page's native host.
 * Startup inflates the layout, sets margins under the status bar, configures the WebView and
 * builds the game loading overlay. loadData then either loads the url directly or first fetches a
 * game package by gameInfo's download address and loads the local file. View model events, resume
 * and country changes reach the page as NativeMessage objects sent through the WebView. Permission
 * and activity results go to the payment helper only when the url's host contains "payermax".
 */
package com.lanlatix.weparty.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.profile.NameProvider
import app.payment.model.PayChannelCountrySelectData
import app.ui.binding.WebViewBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.url.UrlConfig
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.share.shareManager
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo
import com.lanlatix.weparty.webview.component.ErrorComp
import com.lanlatix.weparty.webview.component.GameLoadingComp
import com.lanlatix.weparty.webview.constant.NavigationBarMode
import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import com.lanlatix.weparty.webview.game.GameEventViewModel
import com.lanlatix.weparty.webview.game.OfflineH5ViewModel
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessageType
import com.lanlatix.weparty.webview.payermax.SpWebChromeClient
import com.lanlatix.weparty.webview.payermax.SpWebViewClient
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.ushareit.easysdk.web.util.SPWebHelper
import kotlin.LazyThreadSafetyMode
import com.lanlatix.frame.base.LazyUtils
import webview.host.WebViewHost

class WebViewActivity : BaseActivity(), WebViewHost {

    /**
     * Inflated lazily without synchronization; the first access creates the binding, and every
     * later view reference reads that same instance.
     */
    private val viewBinding: WebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WebViewBinding.inflate(layoutInflater)
    }

    /**
     * Read by setupWebView for payment detection, by loadData as the page to load or the fallback,
     * and by refreshMyVip; while null, loadData loads nothing.
     */
    var url: String? = null
    /**
     * A non-empty downloadUrl here switches loadData to the offline package path and filters
     * download progress events.
     */
    var gameInfo: OfflineH5GameInfo? = null
    var gameName: String? = null

    /**
     * Set at most once, in setupWebView, and never cleared; it gates forwarding to webHelper.
     */
    private var isPayerMax = false

    private val webHelper by lazy { SPWebHelper() }
    /**
     * May be null, in which case observeViewModel registers no country observer.
     */
    private val countryViewModel: NameProvider? by LazyUtils.lazySafeUncheckCast {
        ProfileModule.observeUserDecor(this@WebViewActivity)
    }
    private val offlineViewModel: OfflineH5ViewModel by viewModels()
    private val gameViewModel: GameEventViewModel by viewModels()

    private var errorComp: ErrorComp? = null

    private var gameLoadingComp: GameLoadingComp? = null

    /**
     * Overwritten by every fetch result; when true, the game loading overlay is not made visible.
     */
    private var fromCache = false

    override fun initComponents() {
        // The retry callback reruns loadData, which hides the error view before loading again.
        errorComp = ErrorComp(this, viewBinding.webView, viewBinding.errorView) { loadData() }.apply {
            attach()
        }
    }

    override fun loadData() {
        super.loadData()
        errorComp?.hideError()
        // The local copy is non-null, so the fallback loads below need no further check.
        val url = url ?: return
        val downloadUrl = gameInfo?.downloadUrl
        if (!downloadUrl.isNullOrEmpty()) {
            val gameType = gameInfo!!.gameType
            // Resets the loading bar before the download begins.
            gameLoadingComp?.bindProgress(0, 0, 0)
            // The task key is "game-" plus gameType, so gameType 3 gives "game-3"; each emitted
            // pair holds the local path and a from-cache flag, and every emission loads the page
            // again.
            offlineViewModel.fetchGame(downloadUrl, "game-$gameType", TaskPriority.HIGH, gameInfo!!.ignoreUpdate).observe(this) { pair ->
                fromCache = pair.second
                val path = pair.first
                if (!path.isNullOrEmpty()) {
                    val realUrl = "file://$path"
                    WebModule.loadUrl(realUrl)
                    if (!fromCache)
                        gameLoadingComp?.setLoadingVisible()
                    viewBinding.webView.loadUrl(realUrl)
                } else {
                    // A null or empty path falls back to loading the remote url.
                    viewBinding.webView.loadUrl(url)
                }
            }
        } else {
            viewBinding.webView.loadUrl(url)
        }
    }

    override fun observeViewModel() {
        // Each country value is first handed to WalletModule and then sent to the page as a
        // country select message.
        countryViewModel?.getFetchName()?.observe(this) { country ->
            WalletModule.processCode(country!!)
            val data = NativeMessage(
                msg = NativeMessageType.MSG_COUNTRY_SELECT.msgType,
                payload = PayChannelCountrySelectData(country)
            )
            notifyNativeMessage(data)
        }
        offlineViewModel.downloadProgress().observe(this) {
            // Progress events carry their download address; events for any other download are
            // dropped.
            if (it.first != gameInfo?.downloadUrl) return@observe
            // The first value is scaled by 0.8 and truncated, so 50 becomes 40 and 99 becomes 79;
            // a null first value stays null.
            val data = it.second
            // Download progress is scaled to 80% of the loading bar
            gameLoadingComp?.bindProgress(data.first?.let { a -> (a * 0.8f).toInt() }, data.second, data.third)
        }
        // Each of these three observers ignores the emitted value and sends the page a message
        // with no payload.
        gameViewModel.gameEndFlag.observe(this) {
            viewBinding.webView.sendNativeMessage(NativeMessage(NativeMessageType.SAVINGS_POT_TAKE.msgType, null))
        }
        gameViewModel.resetFlag.observe(this) {
            viewBinding.webView.sendNativeMessage(NativeMessage(NativeMessageType.GAME_DAY_TASK_ADD.msgType, null))
        }
        gameViewModel.gameInfoData.observe(this) {
            viewBinding.webView.sendNativeMessage(NativeMessage(NativeMessageType.TASK_TAKE_REWARD.msgType, null))
        }
    }

    /**
     * 设置WebView
     */
    private fun setupWebView() {
        // The substring may appear anywhere in the host; an empty or null url leaves isPayerMax
        // false.
        val host = if (url.isNullOrEmpty()) null else Uri.parse(url).host
        if (host != null && host.contains("payermax")) {
            isPayerMax = true
        }
        // The WebView's own common clients are passed into the payment clients along with
        // webHelper.
        webHelper.initWebView(
            application,
            this,
            viewBinding.webView,
            SpWebChromeClient(webHelper, viewBinding.webView.commonWebChromeClient),
            SpWebViewClient(this, viewBinding.webView, viewBinding.webView.commonWebViewClient)
        )
    }



    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(viewBinding.root)

        // Registers this activity as the WebView's callback, the receiver of the page events
        // handled below.
        viewBinding.webView.setWebViewCallback(this)

        val topBarParams = viewBinding.topBar.layoutParams as ConstraintLayout.LayoutParams
        val webViewParams = viewBinding.webView.layoutParams as ConstraintLayout.LayoutParams
        topBarParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        // The web view sits below both bars: for example, with a status bar height of 72 and
        // dp(44F) returning 132, the margin is 204.
        webViewParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this) + ScreenUtils.dp(44F)
        viewBinding.topBar.layoutParams = topBarParams
        // Reassigning the params makes the new margins take effect.
        viewBinding.webView.layoutParams = webViewParams

        // Needs url to be set already, or the payment check sees no host.
        setupWebView()
        // Until this runs, every gameLoadingComp call in the class is skipped by its safe call.
        gameLoadingComp = GameLoadingComp(this, viewBinding.webView, viewBinding.gameLoading, gameInfo?.gameType, gameName).apply {
            attach()
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        viewBinding.loadingView.setVisible()
    }

    override fun onPageFinished(url: String?) {
        viewBinding.loadingView.setGone()
        // Runs after every finished page load, including reloads.
        WebLocalService.initWebVersion()
    }

    override fun onReceivedError(description: String?, code: Int, failingUrl: String?) {
        gameLoadingComp?.hideLoading()
        // The message joins code and address, for example "-2:" followed by the failing url.
        errorComp?.showError("$code:$failingUrl")
    }

    override fun onReceivedSslError(handler: SslErrorHandler?, error: SslError?) {
        gameLoadingComp?.hideLoading()
        // Certificate errors show the error view without any code or address.
        errorComp?.showError()
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun closeWebView() {
        finish()
    }

    override fun hideNavigationBar() {
        super.hideNavigationBar()
        viewBinding.topBar.visibility = View.GONE
        (viewBinding.webView.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.dp(0F)
        viewBinding.root.fitsSystemWindows = false
    }

    override fun setImmersionMode() {
        val topBarParams = viewBinding.topBar.layoutParams as ConstraintLayout.LayoutParams
        val webViewParams = viewBinding.webView.layoutParams as ConstraintLayout.LayoutParams
        // The top bar keeps its status bar offset but turns transparent, while the web view starts
        // at the top edge behind it.
        viewBinding.topBar.setToTransparentMode()
        topBarParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        webViewParams.topMargin = ScreenUtils.dp(0F)
        viewBinding.root.fitsSystemWindows = false
        setNavigationBarMode(NavigationBarMode.DARK)
    }

    override fun setNavigationBarMode(mode: NavigationBarMode) {
        // DARK also paints the navigation bar black; LIGHT changes only the status bar; any other
        // mode does nothing.
        when (mode) {
            NavigationBarMode.DARK -> {
                QMUIStatusBarHelper.setStatusBarDarkMode(this)
                setNavigationBarColorRes(R.color.black)
            }
            NavigationBarMode.LIGHT -> QMUIStatusBarHelper.setStatusBarLightMode(this)
            else -> {}
        }
    }

    override fun setTitle(title: String?) {
        // A null title clears the title text.
        viewBinding.topBar.setTitle(title ?: "")
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        viewBinding.webView.sendNativeMessage(message)
    }

    override fun getActivity(): Activity = this

    override fun getLifeCycleOwner(): LifecycleOwner = this

    /**
     * The host counts as active until the activity is destroyed.
     */
    override fun isHostActive() = !isDestroyed

    override fun url(): String? {
        return url
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the WebView history; the activity handles the key only when no history
        // remains.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK && viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the WebModule.destroy call in onPreCreate.
        WebModule.resume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results reach webHelper only for payment pages.
        if (isPayerMax) {
            webHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isPayerMax) {
            webHelper.onActivityResult(requestCode, resultCode, data)
        }
        // Share and wallet handlers get every activity result, whatever the page.
        shareManager().onActivityResult(requestCode, resultCode, data)
        WalletModule.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the page is told every time the activity returns to the
        // foreground.
        refreshMyVip()
        sendOnResume()
    }

    private fun refreshMyVip() {
        // A prefix match against UrlConfig.vipUrl; a null url counts as no match.
        if (url?.startsWith(UrlConfig.vipUrl) == true) {
            notifyNativeMessage(NativeMessage(NativeMessageType.MSG_REFRESH_MY_VIP.msgType, null))
        }
    }

    private fun sendOnResume() {
        notifyNativeMessage(NativeMessage<Any>(NativeMessageType.MSG_ON_RESUME.msgType))
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Registers with Router before WebModule.destroy, which onDestroy later balances with
        // WebModule.resume.
        Router.register(this)
        WebModule.destroy()
    }

}
