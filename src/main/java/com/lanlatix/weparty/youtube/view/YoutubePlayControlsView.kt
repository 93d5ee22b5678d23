/*
 * Drives the overlay controls and status panels for a YouTube player. Player events arrive through
 * YoutubePlayerCallback and are mapped onto the local STATE, which switches between the loading,
 * select-video, error and play-controls panels. Commands go out through the YoutubePlayer given to
 * setPlayer, and user taps, seeks and volume changes are also reported to a PlayControlsListener.
 * canControl decides whether the viewer gets the play button, seek thumb and small select button,
 * or only the sync icon. A main-thread Handler hides the controls three seconds after they are
 * shown during playback, and playVideo does nothing until onReady has fired.
 */
package com.lanlatix.weparty.youtube.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.base.fastLazy
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.util.ViewClickUtils
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoData
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoInfo
import com.lanlatix.weparty.youtube.R
import com.lanlatix.weparty.youtube.datasource.YoutubeLocalService
import youtube.ui.binding.PlayerControlsBinding
import kotlin.math.absoluteValue

class YoutubePlayControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), YoutubePlayerCallback {
    /**
     * Inflated on first access and attached to this view; init reaches it first through refreshUi.
     */
    private val binding: PlayerControlsBinding by fastLazy {
        PlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Changed only by updateState and reset; it decides what the play icon, root taps and
     * playVideo do.
     */
    var currentState: STATE = STATE.UNSTARTED
        private set

    private val uiHandler: Handler by fastLazy { Handler(Looper.getMainLooper()) }

    /**
     * Posted only by scheduleHideControls and removed whenever the controls are hidden or a seek
     * bar drag starts, so a stale hide cannot fire mid-interaction.
     */
    private val hideControlsRunnable = Runnable {
        hidePlayControls()
    }
    /**
     * Cached so showPlayControls can put the thumb back after a non-controlling viewer had it set
     * to null.
     */
    private val thumbDrawable: Drawable? by fastLazy {
        ResourceUtils.getDrawable(R.drawable.player_seekbar_thumb)
    }

    private var onEventListener: PlayControlsListener? = null
    private var playerReady: Boolean = false

    var videoInfo: YoutubeVideoInfo? = null
        private set
    /**
     * Whole seconds, mirrored into videoInfo.currentSecond by updateProgress.
     */
    var videoProgress: Int = 0
        private set
    /**
     * Seconds; while it is 0 the seek bar stays at 0 and seekAndPlay never starts playback,
     * because 0 < 0 is false.
     */
    private var videoDuration: Float = 0f
    /**
     * Loaded fraction from 0 to 1, kept so refreshUi can redraw the secondary progress.
     */
    private var bufferProgress: Float = 0f
    /**
     * Read from YoutubeLocalService on every access; saveVolume writes it back when a volume drag
     * ends.
     */
    private val defaultVolume: Int
        get() = YoutubeLocalService.volume
    /**
     * The setter re-runs updateControlsVisibility so the panels switch to the new role at once.
     */
    var canControl = false
        set(value) {
            field = value
            updateControlsVisibility()
        }

    private var callback: PlayCondition? = null
    private var player: YoutubePlayer? = null

    /**
     * Forces inflation, wires all listeners and starts with every panel hidden.
     */
    init {
        refreshUi()
    }

    enum class STATE {
        UNSTARTED,
        CUED,
        BUFFERING,
        PLAYING,
        PAUSED,
        ENDED
    }

    fun setCallback(callback: PlayCondition?) {
        this.callback = callback
    }

    fun setOnEventListener(listener: PlayControlsListener) {
        onEventListener = listener
    }

    fun setPlayer(youtubePlayer: YoutubePlayer) {
        player = youtubePlayer
        // Registers this view for the player's callbacks, so state, time, buffer and error events
        // land in the overrides below.
        youtubePlayer.setPlayerListener(this)
    }

    fun setVideoDuration(duration: Float) {
        // Seconds are truncated before conversion, e.g. 215.7f becomes 215 and is formatted from
        // 215000 ms.
        binding.duration.text = TimeUtils.formatCountdown(duration.toLong() * 1000)
        videoDuration = duration
    }

    fun isPlayingOrBuffering( ) = isPlaying() || isBuffering()

    fun isPlaying() = currentState == STATE.PLAYING
    fun isBuffering() = currentState == STATE.BUFFERING

    /**
     * The state is stored before any panel changes because showPlayControls calls
     * scheduleHideControls, which only posts the auto-hide when isPlaying() already sees PLAYING.
     */
    fun updateState(state: STATE) {
        currentState = state
        when (state) {
            STATE.CUED -> {
                showPlayControls()
            }
            STATE.BUFFERING -> {
                showBufferingState()
            }
            STATE.PLAYING -> {
                binding.playIcon.setImageResource(R.drawable.youtube_video_pause_ic)
                hideLoading()
                hideVideoMask()
                // With no PlayCondition set, canPlay() is null and the controls are hidden.
                if (callback?.canPlay() == true) {
                    showPlayControls()
                } else {
                    hidePlayControls()
                }
            }
            STATE.PAUSED -> {
                binding.playIcon.setImageResource(R.drawable.youtube_video_play_ic)

                showPlayControls()
                // Paused controls stay on screen with no pending auto-hide.
                uiHandler.removeCallbacks(hideControlsRunnable)
            }
            STATE.ENDED -> {
                // The ended view shows the select panel over the mask with the controls hidden.
                showSelectVideo()
                hidePlayControls()
                showVideoMask()
            }
            else -> {}
        }
    }

    fun hideVideoMask() {
        binding.videoMask.setGone()
    }

    fun showVideoMask() {
        binding.videoMask.setVisible()
    }

    /**
     * Clears the select, login and control panels first so only the loading panel shows; its text
     * differs for a controlling viewer.
     */
    fun showBufferingState() {
        hideSelectVideo()
        hideGuideLogin()
        hidePlayControls()
        binding.loading.setVisible()
        if (canControl) {
            binding.loadingVideo.text = ResourceUtils.getString(R.string.youtube_video_loading_owner)
        } else {
            binding.loadingVideo.text = ResourceUtils.getString(R.string.youtube_video_loading)
        }
    }

    fun showSelectVideo() {
        hidePlayControls()
        hideLoading()
        hideGuideLogin()
        binding.selectVideo.setVisible()
        if (canControl) {
            binding.selectVideoText.text = ResourceUtils.getString(R.string.youtube_select_a_video)
        } else {
            binding.selectVideoText.text = ResourceUtils.getString(R.string.youtube_wait_to_play_a_video)
        }
    }

    fun hideSelectVideo() {
        binding.selectVideo.setGone()
    }

    fun showPlayControls() {
        // The other panels are hidden first because they share the same area.
        hideSelectVideo()
        hideLoading()
        hideGuideLogin()
        binding.playControls.setVisible()
        if (canControl) {
            // A controlling viewer gets the play and select buttons and a draggable seek bar;
            // others get a read-only bar without a thumb plus the sync icon.
            ViewClickUtils.setVisibilityOf(View.VISIBLE, binding.selectVideoSmall, binding.playIcon)
            binding.playSeekBar.thumb = thumbDrawable
            binding.playSeekBar.isEnabled = true
            binding.syncIcon.visibility = View.GONE
        } else {
            ViewClickUtils.setVisibilityOf(View.GONE, binding.selectVideoSmall, binding.playIcon)
            binding.playSeekBar.thumb = null
            binding.playSeekBar.isEnabled = false
            binding.syncIcon.visibility = View.VISIBLE
        }
        scheduleHideControls()
    }

    fun hidePlayControls() {
        binding.playControls.setGone()
        uiHandler.removeCallbacks(hideControlsRunnable)
    }

    fun hideGuideLogin() {
        binding.guideLogin.root.setGone()
    }

    /**
     * Reuses the select-video panel as the error panel.
     */
    fun showPlayError(error: String) {
        hidePlayControls()
        hideLoading()
        binding.selectVideo.setVisible()
        // For the code "150" the login guide is shown and the text is blanked; any other code is
        // put into a message that differs by canControl.
        if (error == "150") {
            binding.guideLogin.root.setVisible()
            binding.selectVideoText.text = ""
        } else {
            binding.guideLogin.root.setGone()
            if (canControl) {
                binding.selectVideoText.text = ResourceUtils.getString(R.string.youtube_video_play_error_owner, error)
            } else {
                binding.selectVideoText.text = ResourceUtils.getString(R.string.youtube_video_play_error, error)
            }
        }
    }

    fun hideLoading() {
        binding.loading.setGone()
    }

    fun updateBufferProgress(progress: Float) {
        bufferProgress = progress
        // Uses the same 0–100 scale as updateProgress, e.g. a fraction of 0.45 gives 45.
        binding.playSeekBar.secondaryProgress = (progress * 100).toInt()
    }

    /**
     * Ignores the call until onReady has set playerReady and when the video has no data or a blank
     * id; a repeated request for the current video adjusts or keeps the running playback, and
     * anything else loads the video anew.
     */
    fun playVideo(video: YoutubeVideoInfo, seekAndPlay: Boolean = true) {
        if (!playerReady) {
            AppLogger.logInfoText(TAG, "play, player is not ready, video:$video")
            return
        }
        if (video.videoData == null || video.videoData?.videoId?.isBlank() == true) {
            AppLogger.logInfoText(TAG, "play, video id is blank, video:$video")
            return
        }
        // Same video id: first check whether the request comes from the same uid and type.
        if (videoInfo?.videoData?.videoId == video.videoData?.videoId) {
            if (videoInfo?.uid == video.uid
                && videoInfo?.type == video.type
            ) {
                // Same entry index while already playing means nothing has changed; if it is
                // paused or ended, control falls through to a reload.
                if (videoInfo?.index == video.index) {
                    if (isPlaying()) {
                        return
                    }
                } else if (isPlayingOrBuffering()) {
                    // A different index for the same video while playing or buffering seeks to the
                    // new start and may resume instead of reloading.
                    val newProgress = video.getStartSecond()
                    AppLogger.logInfoText(TAG, "video(${video.videoData?.videoId}) is playing, seek to $newProgress")
                    seekAndPlay(newProgress, seekAndPlay)
                    return
                }
            }
            // A request from another uid or type for a video that is already running only nudges
            // the position.
            if (isPlayingOrBuffering()) {
                var newProgress = video.getStartSecond()
                AppLogger.logInfoText(TAG, "video buffer(${video.videoData?.videoId}) is playing, seek to $newProgress")
                val offset = (video.getStartSecond() - videoProgress).absoluteValue   //seek偏差
                // Seeks only when the drift exceeds 2 seconds and the target is before the end,
                // e.g. start 100 with progress 97 seeks, progress 99 does not.
                if (newProgress < videoDuration && seekAndPlay && offset > 2) {
                    updateProgress(newProgress)
                    player?.seekTo(newProgress)
                }
                return
            }
        }
        // Stored before loading so player callbacks that follow report this video's data.
        videoInfo = video
        AppLogger.logInfoText(TAG, "play video(${video.videoData?.videoId}), startSecond:${video.getStartSecond()}")
        val startSecond = video.getStartSecond()
        player?.loadVideo(video.videoData?.videoId ?: "", startSecond, seekAndPlay)
        // Sets the duration from the video metadata so progress can be scaled before the player
        // reports its own duration.
        setVideoDuration(video.videoData?.videoDuration ?: 0f)
        updateProgress(startSecond)
    }

    /**
     * Updates the time label and the 0–100 seek bar, e.g. 30 s of 120 s gives progress 25.
     */
    fun updateProgress(newProgress: Int) {
        videoProgress = newProgress
        // Keeps the stored videoInfo in step with the shown position.
        videoInfo?.currentSecond = newProgress.toInt()
        binding.curTime.text = TimeUtils.formatCountdown(videoProgress * 1000L)
        if (videoDuration > 0) {
            binding.playSeekBar.progress = (newProgress.toFloat() / videoDuration * 100).toInt()
        } else {
            binding.playSeekBar.progress = 0
        }
    }

    fun pausePlayer() {
        player?.pause()
    }

    fun isPlayerReady(): Boolean = playerReady

    /**
     * Any state other than playing or buffering, including paused and cued, falls back to the
     * select-video panel.
     */
    fun updateControlsVisibility() {
        if (isPlaying()) {
            showPlayControls()
        } else if (isBuffering()) {
            showBufferingState()
        } else {
            showSelectVideo()
        }
    }


    private fun saveVolume(volume: Int) {
        YoutubeLocalService.volume = volume
    }

    /**
     * Redraws from the stored fields, so it can be called again after the view's content was
     * reset.
     */
    fun refreshUi() {
        setupClickListeners()
        hideSelectVideo()
        hidePlayControls()
        hideLoading()
        hideGuideLogin()
        setVideoDuration(videoDuration)
        updateProgress(videoProgress)
        updateBufferProgress(bufferProgress)
    }

    fun seekTo(newProgress:Int) {
        player?.seekTo(newProgress)
        updateProgress(newProgress)
    }

    /**
     * Any pending hide is cancelled first, so each call restarts the delay; nothing is posted
     * unless playing.
     */
    fun scheduleHideControls(delay: Long = 3000L) {
        uiHandler.removeCallbacks(hideControlsRunnable)
        if (isPlaying()) {
            uiHandler.postDelayed(hideControlsRunnable, delay)
        }
    }

    /** ----- YoutubePlayerCallback ----- **/
    override fun onReady() {
        // Opens the gate checked by playVideo and applies the saved volume before the listener is
        // told.
        playerReady = true
        player?.setVolume(defaultVolume)
        onEventListener?.onPlayerReady()
    }

    override fun onStateChanged(state: YoutubeBridge.STATE) {
        // Logs the previous local state, not the incoming one.
        AppLogger.logInfoText(TAG, "onStateChange1: $currentState")
        when (state) {
            YoutubeBridge.STATE.CUED -> {
                updateState(STATE.CUED)
            }
            YoutubeBridge.STATE.BUFFERING -> {
                updateState(STATE.BUFFERING)
            }
            YoutubeBridge.STATE.PLAYING -> {
                // Repeated PLAYING events are dropped for a controlling viewer in a closed room
                // and for the room owner, so onVideoPlaying is not sent twice.
                if (RoomModule.isRoomClosed() && canControl && isPlaying()) {
                    return
                }
                if (RoomModule.isIAmRoomOwner() && isPlaying()) {
                    return
                }
                onEventListener?.onVideoPlaying(videoInfo?.videoData)
                updateState(STATE.PLAYING)
            }
            YoutubeBridge.STATE.PAUSED -> {
                // A PAUSED event after ENDED is ignored so the end screen stays up.
                if(currentState == STATE.ENDED){
                    return
                }
                updateState(STATE.PAUSED)
                onEventListener?.onVideoPaused(videoInfo?.videoData)
            }
            YoutubeBridge.STATE.ENDED -> {
                updateState(STATE.ENDED)
                onEventListener?.onVideoEnded(videoInfo?.videoData)
            }
            else -> {
                AppLogger.logInfoText(TAG, "onStateChange unknown state: $state")
            }
        }
    }

    override fun onDurationChanged(duration: Float) {
        setVideoDuration(duration)
    }

    override fun onCurrentTimeChanged(time: Float) {
        // Fractional seconds are truncated, e.g. 12.9 becomes 12.
        updateProgress(time.toInt())
    }

    override fun onLoadedFractionChanged(fraction: Float) {
        updateBufferProgress(fraction)
    }

    override fun onError(error: String?) {
        // A null error becomes an empty code, which goes to the generic message branch of
        // showPlayError.
        val newError = error ?: ""
        showPlayError(newError)
        onEventListener?.onError(videoInfo?.videoData, newError)
    }

    /** -----Controls----- **/

    fun setupClickListeners() {
        // Tapping the surface toggles the controls only while playing or buffering; other states
        // keep their panel.
        binding.root.setOnClickListener {
            if (isPlayingOrBuffering()) {
                if (binding.playControls.visibility == View.VISIBLE) {
                    hidePlayControls()
                } else {
                    showPlayControls()
                }
            }
        }
        binding.playIcon.setOnClickListener {
            if (isPlaying()) {
                player?.pause()
                onEventListener?.onPauseClick()
            } else {
                // Without a videoInfo nothing is sent to the player, but onPlayClick is still
                // reported.
                videoInfo?.let {
                    // A loaded but unstarted video is just played; otherwise it is sought back to
                    // the video's start second and played.
                    if (currentState == STATE.UNSTARTED) {
                        player?.play()
                    } else {
                        seekAndPlay(it.getStartSecond(), true)
                    }
                }
                onEventListener?.onPlayClick()
            }
        }
        binding.syncIcon.setOnClickListener {
            onEventListener?.onFullscreenClick()
        }
        binding.selectVideo.setOnClickListener {
            onEventListener?.onSelectVideoClick()
        }
        binding.selectVideoSmall.setOnClickListener {
            onEventListener?.onSelectVideoClick()
        }
        binding.guideLogin.root.setOnClickListener {
            onEventListener?.onSettingsClick()
        }
        setupVolumeSeekBar()
    }


    fun setupVolumeSeekBar() {
        val volumeSeekBar = binding.volumeSeekBar
        volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The icon follows every change, including the programmatic one below; the player and
            // listener only react to user drags.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player?.setVolume(progress)
                    onEventListener?.onVolumeChanged(progress)
                    scheduleHideControls()
                }
                binding.volumeIcon.setImageResource(if (progress == 0) R.drawable.youtube_video_volume_mute_ic
                    else R.drawable.youtube_video_volume_open_ic)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                uiHandler.removeCallbacks(hideControlsRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Saved once per drag rather than on every step; a null seek bar stores 100.
                saveVolume(seekBar?.progress ?: 100)
            }
        })
        // This fires onProgressChanged with fromUser false, so only the icon reacts and the player
        // volume is untouched.
        volumeSeekBar.progress = defaultVolume
        binding.volumeIcon.setImageResource(if (volumeSeekBar.progress == 0) R.drawable.youtube_video_volume_mute_ic
        else R.drawable.youtube_video_volume_open_ic)
        binding.playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    scheduleHideControls()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                uiHandler.removeCallbacks(hideControlsRunnable)
            }

            // Maps bar position to seconds, e.g. progress 50 of max 100 with a 200 s video gives
            // 100 s.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.let {
                    videoProgress = (it.progress * videoDuration / it.max).let { seconds ->
                        if(seconds > 0 && seconds == videoDuration){
                            seconds - 1
                        }else{
                            seconds
                        }
                    }.toInt()
                    updateProgress(videoProgress)
                    player?.seekTo(videoProgress)
                    // The listener receives the raw bar position and max rather than seconds.
                    onEventListener?.onProgressSeek(videoInfo?.videoData, it.progress, it.max)
                }
                scheduleHideControls()
            }
        })
    }

    fun hasStarted() = currentState != STATE.UNSTARTED

    /**
     * Seeks and redraws first, then plays only when autoPlay is set and the target lies before the
     * end.
     */
    fun seekAndPlay(newProgress: Int, autoPlay: Boolean) {
        player?.seekTo(newProgress)
        updateProgress(newProgress)
        if(newProgress < videoDuration && autoPlay){
            player?.play()
        }
    }

    /**
     * Clearing videoInfo makes the next playVideo load again instead of matching the old video.
     */
    fun reset() {
        currentState = STATE.UNSTARTED
        videoInfo = null
        showBufferingState()
    }

    fun seekToCurrentPosition() {
        // Re-applies the last known second, e.g. after the player has drifted.
        player?.seekTo(videoProgress)
    }


    /**
     * Every method has an empty default, so listeners override only what they need.
     */
    interface PlayControlsListener {
        fun onPlayerReady() {}
        fun onPlayClick() {}
        fun onVideoPlaying(video: YoutubeVideoData?) {}
        fun onVideoPaused(video: YoutubeVideoData?) {}
        fun onVideoEnded(video: YoutubeVideoData?) {}
        fun onPauseClick() {}
        fun onProgressSeek(video: YoutubeVideoData?, progress:Int, max: Int) {}
        fun onVolumeChanged(volume: Int) {}
        fun onFullscreenClick() {}
        fun onSettingsClick() {}
        fun onSelectVideoClick() {}
        fun onError(video: YoutubeVideoData?, error: String) {}
    }

    /**
     * Consulted only when PLAYING is entered, to decide whether the controls are shown.
     */
    interface PlayCondition {
        fun canPlay(): Boolean
    }

    companion object {
        private const val TAG = "tag_youtube_controls"
    }
}
