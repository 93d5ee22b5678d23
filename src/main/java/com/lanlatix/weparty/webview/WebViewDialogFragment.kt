package com.lanlatix.weparty.webview

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.SslErrorHandler
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.parseQueryParams
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.webview.UrlDisplayable
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo
import com.lanlatix.weparty.webview.zalvovo.viewmodel.ZalvoVoViewModel
import com.lanlatix.weparty.webview.component.ErrorComp
import com.lanlatix.weparty.webview.component.GameLoadingComp
import com.lanlatix.weparty.webview.component.GameTopComp
import com.lanlatix.weparty.webview.component.WebError
import com.lanlatix.weparty.webview.constant.NavigationBarMode
import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import com.lanlatix.weparty.webview.game.OfflineH5ViewModel
import com.lanlatix.weparty.webview.jsnativemethod.ZalvoVoEventMethod
import com.lanlatix.weparty.webview.jsnativemethod.ZalvoVoLifecycleMethod
import com.lanlatix.weparty.webview.jsnativemethod.ZalvoVoNativeMethod
import com.lanlatix.weparty.webview.jsnativemethod.CustomerServiceBinding
import webbridge.GameWebBridge
import app.ui.binding.GameWebBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.url.UrlConfig
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import webview.host.WebViewHost

class WebViewDialogFragment : BottomDialogFragment(com.lanlatix.weparty.webview.R.layout.fragment_webview),
    WebViewHost,
    UrlDisplayable {
    private val binding by viewBinding(GameWebBinding::bind)
    private var url = ""
    private var errorComp: ErrorComp? = null
    private val offlineH5ViewModel by viewModels<OfflineH5ViewModel>()
    /**
     * Read when components and observers are set up, and again on every loadUrl call, so a value
     * set after setup only changes later loads.
     */
    var offlineH5GameInfo: OfflineH5GameInfo? = null
    var transparent: Boolean? = false
    /**
     * Requested dialog height in pixels, where 0 or less falls back to half the screen in
     * getRealHeight. Setting it on an added fragment reapplies the window attributes at once;
     * before that, onStart applies it.
     */
    var heightPx = 0
        set(value) {
            field = value
            if (isAdded) {
                resetDialogAttributes()
            }
        }
    var loadingUrl: String? = null

    /**
     * Second element of the prepareOfflineGame result, passed to the loading animation when the
     * game view model reports loading.
     */
    private var isOfflineH5NeedDownload: Boolean = false

    private val cocosWebGameViewModel by viewModels<ZalvoVoViewModel>()
    private var gameLoadingComp: GameLoadingComp? = null
    private var showGameHeader = false

    /**
     * Caps heightPx at screen height minus navigation bar height, e.g. screen 2400 and bar 120
     * turn 3000 into 2280. Without a dialog window the cap is skipped. A result of 0 or less
     * becomes half the screen, e.g. 1200 on a 2400 screen.
     */
    private fun getRealHeight(): Int {
        var realHeight = heightPx
        dialog?.window?.let {
            if (heightPx > ScreenUtils.screenHeight() - ScreenUtils.navigationBarHeight(it.context)) {
                realHeight = ScreenUtils.screenHeight() - ScreenUtils.navigationBarHeight(it.context)
            }
        }
        return if (realHeight <= 0) (ScreenUtils.screenHeight() * 0.5).toInt() else realHeight
    }

    /**
     * The header height counts only while the header is visible, so a hidden header adds nothing
     * to the dialog height in resetDialogAttributes.
     */
    private fun getWebViewTopHeight(): Int {
        return if (binding.webViewTop.isVisible) {
            binding.webViewTop.layoutParams.height
        } else {
            0
        }
    }

    /**
     * When shown, configType and "1" are formatted into the aggregation URL for the top WebView.
     * When hidden, the first four radii round only the top-left and top-right corners, and the
     * outline provider clips the WebView to match, which works because initViews turns on
     * clipToOutline.
     */
    private fun loadHeaderUrl(show: Boolean, configType: String?) {
        showGameHeader = show
        if (showGameHeader) {
            // header webview
            binding.webViewTop.setVisible()
            binding.webViewTop.loadUrl(
                String.format(
                    UrlConfig.gameAggregationUrl,
                    configType,
                    "1"
                )
            )
        } else {
            // header webview
            binding.webViewTop.setGone()
            val radius = 16.dpToPx()
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ResourceUtils.getColor(R.color.white))
                cornerRadii = floatArrayOf(
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    0f, 0f, 0f, 0f
                )
            }
            binding.contentLayout.background = drawable
            binding.webView.outlineProvider = CornerOutlineProvider(radius)
        }
    }

    /**
     * Without offline info or with an empty download URL, the header mode comes from the URL's
     * query parameters and the URL loads directly. Otherwise the header mode comes from the game
     * info, progress resets to zero, and the package is prepared under the config name "game-"
     * plus gameType, e.g. gameType 3 gives "game-3".
     */
    private fun loadUrl(url: String, normalDownload: Boolean = false) {
        errorComp?.hideError()
        val offlineGameInfo = offlineH5GameInfo
        val originUrl = offlineGameInfo?.downloadUrl
        if (offlineGameInfo == null || originUrl.isNullOrEmpty()) {
            loadHeaderUrl(url)
            binding.webView.loadUrl(url)
            return
        }
        loadHeaderUrl(offlineGameInfo.showGameHeader, offlineGameInfo.gameType.toString())
        val configName = offlineGameInfo.gameType
        gameLoadingComp?.bindProgress(0, 0, 0)
        val loadData = offlineH5ViewModel.prepareOfflineGame(
            originalUrl = originUrl,
            configName = "game-$configName",
            updatePriority = TaskPriority.HIGH,
            ignoreUpdate = offlineGameInfo.ignoreUpdate,
            normalDownload = normalDownload,
        )
        loadData.observe(viewLifecycleOwner) {
            isOfflineH5NeedDownload = it.second
            val filePath = it.first
            if (filePath.isNullOrEmpty()) {
                // 本地资源不存在，则直接请求网络
                binding.webView.loadUrl(url)
            } else {
                val local = "file://$filePath"
                WebModule.loadUrl(local)
                // Only an explicit false starts the animation here; when a download is needed, the
                // animation is started from the loadingState observer with the download flag.
                if (it.second == false) {
                    gameLoadingComp?.startLoadingAnimation()
                }
                // 本地资源准备好，更新加载的URL
                binding.webView.loadUrl(local)
            }
        }
    }

    /**
     * The key listener consumes Back only when the WebView could step back in its history;
     * otherwise it returns false and the dialog handles the key as usual.
     */
    override fun initViews() {
        super.initViews()
        lifecycle.addObserver(binding.webView)
        binding.webView.clipToOutline = true
        binding.webView.setWebViewCallback(this)
        // 拦截返回键
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && onBackPressed()
        }
        // transparent is nullable, and only true makes the backgrounds transparent.
        if (transparent == true) {
            // 设置背景透明
            binding.contentLayout.setBackgroundColor(
                ResourceUtils.getColor(
                    R.color.transparent
                )
            )
            binding.webView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
        }
    }

    override fun initComponents() {
        super.initComponents()
        gameLoadingComp =
            GameLoadingComp(this, binding.webView, binding.gameLoading, offlineH5GameInfo?.gameType, loadingUrl, ScreenUtils.dpToPxInt(16f)).apply {
                start()
            }
        // Retry uses the url field at the time of the click. A file-not-found error retries with
        // normalDownload set whenever a download URL exists; any other error retries with the
        // default.
        errorComp = ErrorComp(this, binding.webView, binding.errorView) {
            if (WebError.findByType(it) == WebError.ERR_FILE_NOT_FOUND) {
                loadUrl(url, !offlineH5GameInfo?.downloadUrl.isNullOrEmpty())
            } else {
                loadUrl(url)
            }
        }.apply { start() }

        GameTopComp(this, binding.webViewTop).start()
    }

    /**
     * Loads whatever showUrl stored; the field stays empty if showUrl was never called.
     */
    override fun loadData() {
        super.loadData()
        loadUrl(url)
    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }

    /**
     * Returns quietly when there is no dialog or window yet. Dimming is removed by clearing the
     * FLAG_DIM_BEHIND bit, while dimAmount still comes from getDimAmount. Height is the capped
     * body plus the visible header, e.g. 1200 plus a 150 header gives 1350.
     */
    private fun resetDialogAttributes() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // 设置Window布局参数
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = getRealHeight() + getWebViewTopHeight()
        attributes.dimAmount = getDimAmount()
        window.attributes = attributes
    }

    //处理安卓返回键
    private fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        binding.loadingView.setVisible()
    }

    override fun onPageFinished(url: String?) {
        binding.loadingView.setGone()
        // Runs after every finished page, not only the first.
        WebLocalService.initWebVersion()
    }

    override fun onReceivedSslError(handler: SslErrorHandler?, error: SslError?) {
        // Hides the game loading layer so the error view is not covered.
        gameLoadingComp?.hideLoading()
        errorComp?.showError()
    }

    override fun onReceivedError(url: String?, errorCode: Int, errorMsg: String?) {
        gameLoadingComp?.hideLoading()
        errorComp?.showError(errorMsg)
    }

    override fun closeWebView() {
        dismiss()
    }

    override fun setTitle(title: String?) {
    }

    override fun setImmersionMode() {
    }

    override fun hideNavigationBar() {
    }

    override fun setNavigationBarMode(mode: NavigationBarMode) {
    }

    override fun getLifeCycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    /**
     * A null activity gives null, which is not false, so the host counts as inactive.
     */
    override fun isHostActive(): Boolean {
        return activity?.isDestroyed == false && isAdded
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        binding.webView.sendNativeMessage(message)
    }


    /**
     * Injection happens before the view is created, so injected values are in place for the setup
     * steps that follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    /**
     * Game wiring happens only when game info exists: the view model is bound, the cocos bridge is
     * added only for offline games, and four JS handlers share the one view model. The progress
     * observer is always registered but ignores emissions when gameInfo, captured here, was null.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val gameInfo = offlineH5GameInfo
        gameInfo?.let {
            cocosWebGameViewModel.bindWebView(
                webView = binding.webView,
                contentView = binding.root,
                gameType = it.gameType,
                showHeader = it.showGameHeader,
            )
            if (it.isOffLineGame()) {
                binding.webView.addJsBridge(GameWebBridge(binding.webView, "cocos_bridge"))
            }
            binding.webView.addJsHandler(ZalvoVoNativeMethod(cocosWebGameViewModel))
            binding.webView.addJsHandler(CustomerServiceBinding(cocosWebGameViewModel))
            binding.webView.addJsHandler(ZalvoVoEventMethod(cocosWebGameViewModel))
            binding.webView.addJsHandler(ZalvoVoLifecycleMethod(cocosWebGameViewModel))
            cocosWebGameViewModel.loadingState().observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    gameLoadingComp?.startLoadingAnimation(isOfflineH5NeedDownload)
                } else {
                    gameLoadingComp?.hideLoading()
                }
            }
            cocosWebGameViewModel.closeEvent().observe(viewLifecycleOwner) {
                closeWebView()
            }
            cocosWebGameViewModel.urlEvent().observe(viewLifecycleOwner) { url ->
                binding.webView.addSoundName(url)
            }
        }
        // 离线资源下载进度
        offlineH5ViewModel.offlineGameResult().observe(viewLifecycleOwner) { (progress, downloaded, total) ->
            if (gameInfo != null) {
                gameLoadingComp?.bindProgress(progress, downloaded, total)
            }
        }
    }

    /**
     * When already added, the new URL reloads in the open dialog; otherwise the dialog is shown
     * with the tag, and loadData later picks up the stored URL.
     */
    override fun showUrl(fragmentManager: FragmentManager, url: String, tag: String?) {
        this.url = url
        if (isAdded) {
            loadUrl(url)
        } else {
            show(fragmentManager, tag)
        }
    }

    override fun url(): String = url

    /**
     * A query such as "?showGameHeader=true&configType=x" shows the header with "x"; any other
     * showGameHeader value hides it. A parse failure leaves the header hidden with an empty
     * configType.
     */
    private fun loadHeaderUrl(url: String) {
        var show = false
        var configType: String? = ""
        try {
            val uri = Uri.parse(url)
            val params = uri.parseQueryParams()
            show = params["showGameHeader"]?.let {
                it == "true"
            } ?: false
            configType = params["configType"]
        } catch (ignore: Exception) {
        }
        loadHeaderUrl(show, configType)
    }
}
