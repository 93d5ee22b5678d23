/*
 * Drives a transparent game web view bound to a lifecycle. On create it attaches the web view to
 * the lifecycle, installs a WebViewHost callback, registers a native method backed by the ZalvoVo
 * view model, and subscribes to game-event LiveData. Each emission is forwarded to the page as a
 * NativeMessage of a matching type. On every resume the page is told the app is back in the
 * foreground. The callback answers the page's host queries: the load URL, closing, and whether the
 * host is still active.
 */
package com.lanlatix.weparty.webview.component

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.webview.WeNextWebView
import com.lanlatix.weparty.webview.zalvovo.viewmodel.ZalvoVoViewModel
import com.lanlatix.weparty.webview.constant.NavigationBarMode
import com.lanlatix.weparty.webview.game.GameEventViewModel
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessageType
import com.lanlatix.weparty.webview.jsnativemethod.ZalvoVoNativeMethod
import app.url.UrlConfig
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import webview.host.WebViewHost

class GameTopComp(
    lifecycleOwner: LifecycleOwner,
    val binding: WeNextWebView,
) : ViewComponent(lifecycleOwner) {
    /**
     * Public, and passed into ZalvoVoNativeMethod so the page's calls reach this view model.
     */
    val zalvoVoViewModel by viewModels<ZalvoVoViewModel>()
    private val gameViewModel by viewModels<GameEventViewModel>()

    private fun init() {
    }

    private fun setupWebView() {
        // Makes the web view a lifecycle observer of this component, so it follows the component's
        // lifecycle events.
        lifecycle.addObserver(binding)
        binding.setBackgroundColor(Color.TRANSPARENT)
        binding.setWebViewCallback(webViewCallback)
    }

    private fun observeViewModel() {
        // 为游戏注册方法
        binding.addNativeMethod(ZalvoVoNativeMethod(zalvoVoViewModel))

        // The emitted value is ignored here and for balanceFlag; each emission sends a message
        // with a null payload.
        gameViewModel.playerLevelFlag.observe(viewLifecycleOwner) {
            binding.sendNativeMessage(NativeMessage(NativeMessageType.SAVINGS_POT_FULL.msgType, null))
        }

        gameViewModel.balanceFlag.observe(viewLifecycleOwner) {
            binding.sendNativeMessage(NativeMessage(NativeMessageType.SAVINGS_POT_UNLOCK.msgType, null))
        }

        // Forwards the game info as the reward payload, then opens the daily-task dialog, so each
        // emission shows another dialog.
        gameViewModel.gameInfoData.observe(viewLifecycleOwner) {
            binding.sendNativeMessage(NativeMessage(NativeMessageType.TASK_TAKE_REWARD.msgType, it))
            showDailyTaskDialog()
        }

        // 等级变化
        gameViewModel.levelChangeData.observe(viewLifecycleOwner) {
            binding.sendNativeMessage(NativeMessage(NativeMessageType.LEVEL_UPGRADE.msgType, it))
        }

        // Mini Slot 获得钥匙
        gameViewModel.slotAddKeyData.observe(viewLifecycleOwner) {
            binding.sendNativeMessage(NativeMessage(NativeMessageType.MINI_SLOT_ADD_KEY.msgType, it))
        }
    }

    override fun onCreate() {
        // setupWebView runs before observeViewModel, so the callback and lifecycle hookup exist
        // before any message is forwarded; init is empty.
        super.onCreate()
        setupWebView()
        observeViewModel()
        init()
    }

    override fun onResume() {
        super.onResume()
        // 通知页面，Native APP已返回前台
        binding.sendNativeMessage(NativeMessage<Any?>(NativeMessageType.MSG_ON_RESUME.msgType))
    }

    private val webViewCallback: WebViewHost = object : WebViewHost {
        override fun setTitle(title: String?) {}

        override fun onProgressChanged(progress: Int) {}

        override fun getLifeCycleOwner(): LifecycleOwner {
            // Uses the view lifecycle owner, not the lifecycleOwner passed to the constructor.
            return this@GameTopComp.viewLifecycleOwner
        }

        override fun onPageFinished(url: String?) {
        }

        override fun onReceivedSslError(
            handler: SslErrorHandler?,
            error: SslError?
        ) {
        }

        override fun onReceivedError(
            errorCode: String?,
            code: Int,
            description: String?
        ) {
        }

        override fun onPageStarted(url: String?, favicon: Bitmap?) {
        }

        override fun getActivity(): Activity? {
            return hostActivity
        }

        override fun url(): String? {
            // Always the game aggregation URL, whatever page was requested.
            return UrlConfig.gameAggregationUrl
        }

        // Closes only when the host fragment is a BaseDialogFragment; for any other host this does
        // nothing.
        override fun closeWebView() {
            (hostFragment as? BaseDialogFragment)?.dismiss()
        }

        override fun setNavigationBarMode(mode: NavigationBarMode) {
        }

        override fun setImmersionMode() {
        }

        override fun hideNavigationBar() {
        }

        override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
            // Messages the page raises are sent straight back into the web view.
            binding.sendNativeMessage(message)
        }

        // False with no activity, a destroyed activity, or a null or unadded fragment.
        override fun isHostActive(): Boolean {
            val activity = hostActivity ?: return false
            return !activity.isDestroyed && hostFragment?.isAdded == true
        }
    }

    fun showDailyTaskDialog() {
        val activity = hostActivity ?: return
        // The nullable cast shows nothing when the route returns null, but it throws if the route
        // returns some other type.
        val dialog = Router.navigate("/web/daily_task_completed") as BaseDialogFragment?
        dialog?.show(activity.supportFragmentManager, "daily_task_completed")
    }
}
