/*
 * Shows a looping guide video with home and start buttons that hide after a delay and later follow
 * the player controller's visibility. onPreInit inflates the layout, wires the click and
 * controller listeners and schedules the hide. initVideoPlayer, run from onCreate, builds an
 * ExoPlayerHelper that hands its player to the PlayerView through a callback and shows a loading
 * view while playback is stopped. The player is detached from the view in onPause below API 24 or
 * in onStop from API 24. The helper stops observing the lifecycle in onDestroy. Start opens the
 * game page, tagged as coming from the guide, and closes this screen.
 */
package com.lanlatix.weparty.oblanex

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ActivityUtil
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.exoplayer.ExoPlayerHelper
import com.lanlatix.weparty.weldadex.oblanex.R
import com.lanlatix.weparty.oblanex.data.guideVideoPath
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameFrom

class OblanexGuideActivity : BaseActivity() {

    private var loadingView: View? = null
    private var playerView : PlayerView? = null
    private var homeButton : View? = null
    private var startButton : View? = null
    private var playerHelper: ExoPlayerHelper? = null
    /**
     * Kept in one field so the same Runnable instance can be both posted and later removed in
     * onControllerVisibilityChanged.
     */
    private val hideButtonsTask = Runnable { hideButtons() }

    override fun onPreInit() {
        super.onPreInit()
        setContentView(R.layout.activity_oblanex_guide)
        playerView = findViewById(R.id.video_guide)
        loadingView = findViewById(R.id.v_video_loading)
        homeButton = findViewById(R.id.btn_home)
        startButton = findViewById(R.id.btn_start)
        playerView?.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
            visibility ->
            onControllerVisibilityChanged(visibility)
        })
        homeButton?.setOnClickListener {
            onHomeClick(it)
        }
        startButton?.setOnClickListener {
            onStartClick(it)
        }
        // The buttons start visible and are set GONE after the 5 * 1000 delay, unless a controller
        // visibility change cancels the task first.
        scheduleHideButtons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerHelper?.unobserveLifecycle(lifecycle)
    }

    override fun onPause() {
        super.onPause()
        // From API 24 a paused activity can still be visible in multi-window mode, so there the
        // player is detached only in onStop; older versions detach it here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        App.instance.soundPlayer.resume()
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    @OptIn(UnstableApi::class)
    private fun initVideoPlayer() {
        // Returns without creating a helper if no PlayerView was found, which leaves playerHelper
        // null so onDestroy does nothing.
        val player = playerView ?:return
        player.setControllerAnimationEnabled(false)
        // REPEAT_MODE_ONE loops the video, and setPlayWhenReady(true) starts it without user
        // action.
        playerHelper = ExoPlayerHelper.Builder(this, { playerView?.player = it })
            .setUrl(guideVideoPath)
            .setAudioSessionId(2)
            .setRepeatMode(Player.REPEAT_MODE_ONE)
            .setPlayWhenReady(true)
            .setOnPlayingChanged { isPlaying -> updateLoadingView(isPlaying) }
            .build()
            .apply { observeLifecycle(lifecycle) }
    }

    private fun releasePlayer() {
        // Only clears the view's reference to the player; nothing here stops or releases the
        // player itself.
        playerView?.player = null
    }

    private fun startGame() {
        Router.navigate(this, "/oblanex/page")
            .withExtra(
                "extra_game_from",
                OblanexGameFrom.START_GAME_FROM_GUIDE.from
            )
            .start()
        // finish() after start() removes the guide from the back stack once the game page has been
        // launched.
        finish()
    }

    private fun hideButtons() {
        // The delayed task can run after finish(), so a finishing activity skips the view changes.
        if (ActivityUtil.isActivityFinishing(this)) return
        homeButton?.setGone()
        startButton?.setGone()
    }

    private fun scheduleHideButtons() {
        postDelayed(hideButtonsTask, 5 * 1000)
    }

    private fun onHomeClick(view: View) {
        finish()
    }

    private fun updateLoadingView(isPlaying: Boolean) {
        // Playback callbacks can arrive while the activity is finishing, and those are ignored.
        if (ActivityUtil.isActivityFinishing(this)) return
        if (isPlaying) {
            loadingView?.setGone()
        } else {
            loadingView?.setVisible()
        }
    }

    private fun onControllerVisibilityChanged(visibility: Int) {
        // Any controller change cancels the pending auto-hide. From then on the buttons track the
        // controller: VISIBLE with it, and otherwise INVISIBLE, which keeps their layout space,
        // unlike the GONE used by the timed hide.
        removeCallbacks(hideButtonsTask)
        homeButton?.visibility = if (visibility == PlayerView.VISIBLE) {View.VISIBLE} else {View.INVISIBLE}
        startButton?.visibility = if (visibility == PlayerView.VISIBLE) {View.VISIBLE} else {View.INVISIBLE}
    }

    private fun onStartClick(view: View) {
        startGame()
    }

}
