package com.lanlatix.weparty.webview.zalvovo.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import app.cocos.data.VibrateOpData
import java.lang.ref.WeakReference
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cocos.data.GameToNativeOp
import app.cocos.data.NoPayloadOpData
import app.cocos.data.PlaySoundOpData
import app.cocos.data.StopSoundOpData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import com.lanlatix.weparty.App
import com.lanlatix.weparty.webview.WeNextWebView

/**
 * The native side of a web game in the half-screen page: the page's game is loading until it says
 * it has started, and its ops ([GameToNativeOp]) play and stop sounds, vibrate or close the page. The game
 * engine that runs in the page is not rebuilt.
 */
class ZalvoVoViewModel : BaseViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val close = MutableLiveData<Boolean>()
    private val sound = MutableLiveData<String>()
    var gameType: Int = 0
        private set

    /** The page's game view while the game loads: the web view, or the whole content when no header shows above it. */
    private var loadingView: WeakReference<View>? = null
    private var contentView: WeakReference<View>? = null

    /**
     * Binds the page's [webView] and [contentView]: what the game draws in stays hidden (the web
     * view, or with no header above it the whole content) until the game says it has started.
     */
    fun bindWebView(webView: WeNextWebView, contentView: View, gameType: Int, showHeader: Boolean) {
        this.gameType = gameType
        this.contentView = WeakReference(contentView)
        val hidden = if (showHeader) webView else contentView
        hidden.visibility = View.INVISIBLE
        loadingView = WeakReference(hidden)
        loading.value = true
    }

    fun loadingState(): LiveData<Boolean> = loading

    fun closeEvent(): LiveData<Boolean> = close

    /** The sounds the game played, so that the page releases them when it goes. */
    fun urlEvent(): LiveData<String> = sound

    fun onGameStarted() {
        loading.postValue(false)
        loadingView?.get()?.let { view -> view.post { view.visibility = View.VISIBLE } }
    }

    fun onNativeOp(op: GameToNativeOp) {
        when (val data = op.data) {
            is PlaySoundOpData -> {
                App.instance.soundPlayer.play(data.soundName, SoundType.entries.firstOrNull { it.type == data.soundType } ?: SoundType.SOUND,
                    SoundPriority.NORMAL, data.loop != 0)
                Handler(Looper.getMainLooper()).post { sound.value = data.soundName }
            }
            is StopSoundOpData -> App.instance.soundPlayer.stopSound(data.soundName)
            is NoPayloadOpData -> close.postValue(true)
            is VibrateOpData -> contentView?.get()?.let { view -> view.post { view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS) } }
            else -> {}
        }
    }
}
