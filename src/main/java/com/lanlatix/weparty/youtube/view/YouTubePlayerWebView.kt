/*
 * Hosts a YouTube IFrame player in a WebView and turns its events into main-thread listener
 * callbacks. buildHtml makes a page that loads the IFrame API and calls window.YoutubeInterface,
 * the bridge name of the YoutubeBridge made in createJsBridge. Each bridge callback becomes a
 * Message on a main-looper handler, which then calls playerListener. Control calls such as play or
 * seekTo go through evaluateJs, which runs them only after onReady has set playerReady. Until then
 * it reloads the page instead, and a 15 s watchdog also reloads the page when ready never arrives.
 */
package com.lanlatix.weparty.youtube.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.webview.BaseWebView
import com.lanlatix.weparty.webview.CommonWebViewClient
import jsbridge.JSBridge

/**
 * Plays YouTube videos in a WebView through the YouTube IFrame API.
 */
class YouTubePlayerWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseWebView(context, attrs, defStyleAttr), YoutubePlayer {

    companion object {
        private const val TAG = "WebYouTubePlayerView"

        private const val VIDEO_START_SECOND = 0

        /**
         * Watchdog delay, 15 * 1000 ms = 15 s after loadWithConfig, before initRunnable checks for
         * ready.
         */
        private const val INIT_RUNNABLE_DELAY = 15 * 1000L  //ms
        /**
         * Message codes that route bridge callbacks through handler to the matching playerListener
         * method.
         */
        private const val HANDLE_MESSAGE_READY = 101
        private const val HANDLE_MESSAGE_STATE_CHANGE = 102
        private const val HANDLE_MESSAGE_ERROR = 103
        private const val HANDLE_MESSAGE_CURRENT_TIME_CHANGE = 104
        private const val HANDLE_MESSAGE_VIDEO_DURATION_CHANGE = 105
        private const val HANDLE_MESSAGE_LOADED_FRACTION_CHANGE = 106
    }

    private var playerListener: YoutubePlayerCallback? = null
    /**
     * Set to true only by the bridge onReady and back to false only in destroy, and it gates every
     * command sent through evaluateJs.
     */
    private var playerReady = false
    /**
     * Provides the base URL and the playerVars text for every page load, and loadWithConfig can
     * replace it.
     */
    var config: RechargeProductBinder = RechargeProductBinder.Default.create()
    /**
     * A 1x1 fallback for getDefaultVideoPoster when the WebView has none, recycled and cleared in
     * destroy.
     */
    private var posterBitmap: Bitmap? = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
    private var showErrorToast = true

    /**
     * Bridge callbacks come in on a WebView background thread, so they are moved onto the main
     * looper here before any listener code runs.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // A non-String obj gives a null error instead of a cast exception.
                HANDLE_MESSAGE_ERROR -> playerListener?.onError(msg.obj as? String)
                HANDLE_MESSAGE_READY -> playerListener?.onReady()
                // An obj that is not a STATE is reported as UNSTARTED.
                HANDLE_MESSAGE_STATE_CHANGE ->
                    playerListener?.onStateChanged(msg.obj as? YoutubeBridge.STATE
                        ?: YoutubeBridge.STATE.UNSTARTED)
                // This and the next two cases report 0f when obj is not a Float.
                HANDLE_MESSAGE_CURRENT_TIME_CHANGE -> playerListener?.onCurrentTimeChanged((msg.obj as? Float)
                    ?: 0f)
                HANDLE_MESSAGE_VIDEO_DURATION_CHANGE -> playerListener?.onDurationChanged((msg.obj as? Float)
                    ?: 0f)
                HANDLE_MESSAGE_LOADED_FRACTION_CHANGE -> playerListener?.onLoadedFractionChanged((msg.obj as? Float)
                    ?: 0f)
            }
        }
    }

    // Reloads the player page when it has not reported ready in time.
    private val initRunnable = Runnable {
        // The watchdog reloads the page only once and does not re-arm itself, so a second silent
        // load leaves the player not ready.
        if (!playerReady) {
            AppLogger.logWarnText(TAG, "player not initialize yet")
            loadDataWithBaseURL(config.baseUrl(), buildHtml(), "text/html", "utf-8", null)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun applyWebSettings() {
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Allows loadVideo with autoPlay to start playback without a tap on the page.
        settings.mediaPlaybackRequiresUserGesture = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    override fun addSoundName(soundName: String) {
        // no use here
    }

    override fun setupChromeClient() {
        webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                val btm = super.getDefaultVideoPoster()
                return btm ?: posterBitmap
            }
        }
    }

    override fun setupWebViewClient() {
        webViewClient = object : CommonWebViewClient(this) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false
            }
        }
    }

    /**
     * The template calls window.YoutubeInterface for ready, state, error, duration, current time
     * and loaded fraction, and while PLAYING a 500 ms interval sends time and fraction until the
     * next state change clears it.
     */
    fun buildHtml(): String {
        // The placeholder sits where a JS object is expected, so config.playerVars() must return
        // object-literal text; the final false makes the match case-sensitive.
        return """<!DOCTYPE html>
<html lang="en">
    <style type="text/css">
  html, body {
        height:100%;
        width:100%;
        margin:0;
        padding:0;
        background-color: #202020;
        overflow: hidden;
        position: fixed;
  }
</style>
    <head>
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0">
        <meta http-equiv="X-UA-Compatible" content="ie=edge">
        <title>play</title>
        <style>*,body,html,div,p,img{border:0;margin:0;padding:0;}</style>
    </head>
    <body>
        <div id="player"></div>
    </body>
    <script type="text/javascript">

    var tag = document.createElement('script');
    tag.src = "https://www.youtube.com/iframe_api";
    var firstScriptTag = document.getElementsByTagName('script')[0];
    firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);

    var player;
    var timerId;

    function onYouTubeIframeAPIReady() {
        player = new YT.Player('player', {
            height: "100%",
            width: "100%",

            events: {
                'onReady': onPlayerReady,
                'onStateChange': onPlayerStateChange,
                'onError': onPlayerError
            },
            playerVars: <<injectedPlayerVars>>
        });
    }

    function getQueryString(name) {
        var reg = new RegExp("(^|&)"+ name +"=([^&]*)(&|$)");
        var r = window.location.search.substr(1).match(reg);
        if(r != null) {
            return unescape(r[2]);
        }
        return null;
    }

    function onPlayerReady() {
        player.setVolume(100);
        onReady();
    }

    function onPlayerStateChange(event) {
        clearTimeout(timerId);

        switch (event.data) {
            case YT.PlayerState.UNSTARTED:
                onStateChange("UNSTARTED");
            break;
            case YT.PlayerState.CUED:
                onStateChange("CUED");
            break;
            case YT.PlayerState.PLAYING:
                onStateChange("PLAYING");
                window.YoutubeInterface.onVideoDuration( player.getDuration() );
                startSendCurrentTimeInterval();
            break;
            case YT.PlayerState.BUFFERING:
                onStateChange("BUFFERING");
            break;
            case YT.PlayerState.PAUSED:
                onStateChange("PAUSED");
            break;
            case YT.PlayerState.ENDED:
                onStateChange("ENDED");
            break;
        }

        function startSendCurrentTimeInterval() {
            timerId = setInterval(function() {
                window.YoutubeInterface.onCurrentTime( player.getCurrentTime() );
                window.YoutubeInterface.onLoadedFraction( player.getVideoLoadedFraction() );
            }, 500 );
        }
    }

    function onPlayerError(event) {
        onError(event.data);
    }

    function getVideoID(url) {
        url = url.split(/(vi\/|v=|\/v\/|youtu\.be\/|\/embed\/)/);
        return (url[2] !== undefined) ? url[2].split(/[^0-9a-z_\-]/i)[0] : url[0];
    }

    function loadVideoUrl(videoUrl, startSeconds) {
        player.loadVideoById(getVideoID(videoUrl), startSeconds);
    }

    function loadVideo(videoId, startSeconds) {
        player.loadVideoById(videoId, startSeconds);
    }

    function cueVideo(videoId, startSeconds) {
        player.cueVideoById(videoId, startSeconds);
    }

    function playVideo(){
        player.playVideo();
    };

    function pauseVideo(){
        player.pauseVideo();
    };

    function stopVideo(){
        player.stopVideo();
    };

    function seekToVideo(position){
        player.seekTo(position, true);
    };

    function mute() {
        player.mute();
    }

    function unMute() {
        player.unMute();
    }

    function setVolume(volume) {
        player.setVolume(volume);
    }

    function onReady(){
        window.YoutubeInterface.onReady();
    }

    function onStateChange(event){
        window.YoutubeInterface.onStateChange(event);
    }

    function onError(event){
        window.YoutubeInterface.onError(event);
    }

</script>
</html>""".replace("<<injectedPlayerVars>>", config.playerVars(), false)
    }

    /**
     * A null config keeps the current one, and reload = false loads the page without arming the
     * watchdog. Example: loadWithConfig() reloads with the same config and checks for ready after
     * 15 s.
     */
    fun loadWithConfig(config: RechargeProductBinder? = null, reload: Boolean = true) {
        if (config != null) {
            this.config = config
        }
        loadDataWithBaseURL(this.config.baseUrl(), buildHtml(), "text/html", "utf-8", null)
        if (reload) {
            // Removing first keeps repeated calls from stacking several watchdogs, so only the
            // latest 15 s timer runs.
            handler.removeCallbacks(initRunnable)
            handler.postDelayed(initRunnable, INIT_RUNNABLE_DELAY)
        }
    }

    override fun loadVideo(videoId: String, startSeconds: Int, autoPlay: Boolean) {
        // A negative start becomes 0: -5 starts at 0, while 30 starts at 30.
        val startSecond = if (startSeconds < 0) VIDEO_START_SECOND else startSeconds
        // keep the id inside the quoted JS string literal
        val safeVideoId = videoId.replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25")
        // loadVideo starts playback, while cueVideo only prepares the video until play is called.
        if (autoPlay) {
            evaluateJs("javascript:loadVideo('$safeVideoId', $startSecond)")
        } else {
            evaluateJs("javascript:cueVideo('$safeVideoId', $startSecond)")
        }
    }

    override fun createJsBridge(): JSBridge {
        // The page calls window.YoutubeInterface, which matches the bridge name of YoutubeBridge,
        // and every callback below is forwarded through handler.
        return YoutubeBridge(object : DecorApi {
            override fun onError(arg: String?) {
                AppLogger.logInfoText(TAG, "YoutubeJSCallback, onError: $arg")
                Message.obtain(handler, HANDLE_MESSAGE_ERROR, arg).sendToTarget()
            }

            override fun onStateChanged(state: YoutubeBridge.STATE) {
                Message.obtain(handler, HANDLE_MESSAGE_STATE_CHANGE, state).sendToTarget()
            }

            override fun onDurationChanged(f: Float) {
                Message.obtain(handler, HANDLE_MESSAGE_VIDEO_DURATION_CHANGE, f).sendToTarget()
            }

            override fun onReady() {
                // The flag is set right away on the bridge thread, so evaluateJs sees it before
                // the queued READY message reaches the listener.
                playerReady = true
                // 准备完毕后，里面操作了handle post
                handler.removeCallbacks(initRunnable)
                handler.sendEmptyMessage(HANDLE_MESSAGE_READY)
            }

            override fun onLoadedFractionChanged(f: Float) {
                Message.obtain(handler, HANDLE_MESSAGE_LOADED_FRACTION_CHANGE, f)
                    .sendToTarget()
            }

            override fun onCurrentTimeChanged(f: Float) {
                Message.obtain(handler, HANDLE_MESSAGE_CURRENT_TIME_CHANGE, f).sendToTarget()
            }
        })
    }

    /**
     * Every play, pause, seek, mute and volume command passes through here.
     */
    fun evaluateJs(js: String) {
        AppLogger.logInfoText(TAG, "loadJs: $js")
        // Before ready, the command is dropped rather than queued and the page is reloaded, so the
        // command has no effect until it is sent again after onReady.
        if (!playerReady) {
            loadDataWithBaseURL(config.baseUrl(), buildHtml(), "text/html", "utf-8", null)
            AppLogger.logWarnText(TAG, "player not initialize yet")
        } else {
            // Posted because loadUrl has to run on the UI thread and callers may be on any thread.
            handler.post {
                loadUrl(js)
            }
        }
    }

    override fun destroy() {
        playerListener = null
        if (playerReady) {
            // Called directly rather than through evaluateJs, because the post made there would be
            // cancelled by removeCallbacksAndMessages below.
            loadUrl("javascript:stopVideo()")
        }
        playerReady = false
        handler.removeCallbacks(initRunnable)
        // Drops queued JS commands and undelivered listener messages, and playerListener is
        // already null, so no callback reaches the old listener.
        handler.removeCallbacksAndMessages(null)
        posterBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        posterBitmap = null
        super.destroy()
    }

    /**
     * super.onTouchEvent is never called, so the page itself gets no touches and the false return
     * leaves the gesture to the parent views.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // for Youtube play, don't consume touch event
        return false
    }

    override fun pause() {
        evaluateJs("javascript:pauseVideo()")
    }

    override fun play() {
        evaluateJs("javascript:playVideo()")
    }

    /**
     * The position is passed to the IFrame API seekTo in seconds, with seeking ahead of the
     * buffered data allowed.
     */
    override fun seekTo(position: Int) {
        evaluateJs("javascript:seekToVideo($position)")
    }

    fun setMute(mute: Boolean) {
        if (mute) {
            evaluateJs("javascript:mute()")
        } else {
            evaluateJs("javascript:unMute()")
        }
    }

    /**
     * Passing null stops callbacks, because handler uses a safe call on the listener.
     */
    override fun setPlayerListener(listener: YoutubePlayerCallback?) {
        playerListener = listener
    }

    fun setShowErrorToast(showErrorToast: Boolean) {
        this.showErrorToast = showErrorToast
    }

    override fun setVolume(volume: Int) {
        // The bounds are inclusive: 0 and 100 are sent, while 101 or -1 is only logged.
        if (volume < 0 || volume > 100) {
            AppLogger.logWarnText(TAG, "Volume must be between 0 and 100")
            return
        }
        evaluateJs("javascript:setVolume($volume)")
    }

}
