/*
 * Renders the room background inside bgContainer as a placeholder image, a static network image,
 * an SVGA animation or a looping MP4 video. Theme config emissions and seat template changes both
 * lead to applyTheme. In the wedding and video mic modes, applyTheme shows a fixed background
 * before it looks at the requested theme. The getOrCreate helpers look up child views by id and
 * add any that are missing, so several background layers can coexist until a call passes
 * shouldRemoveSiblings. The MP4 player lives in playerHelper and is released when it is replaced,
 * when its view detaches, or on destroy.
 */
package com.lanlatix.weparty.room.theme

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.perf.PerfChecker
import app.ui.utils.postOnUiThread
import app.ui.utils.setGone
import app.ui.utils.setVisible
import entity.LogExtra
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.weparty.exoplayer.ExoPlayerHelper
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.theme.ThemeModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.device.viewmodel.RoomDeviceViewModel
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.facebook.drawee.drawable.ScalingUtils
import com.opensource.svgaplayer.WenextSvgaView
import com.opensource.svgaplayer.control.SvgaLogger

class ThemeComp(
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val bgContainer: FrameLayout,
    private val placeholderRes: Int,
) : BaseRoomComp(lifecycleOwner) {

    /**
     * The theme last applied. applyTheme returns early when the incoming theme equals it. The
     * wedding and video modes store WEDDING or VIDEO here, so a normal theme that arrives after
     * them counts as a change and is redrawn.
     */
    private var currentTheme: com.lanlatix.weparty.theme.data.ThemeResource? = null

    /**
     * The room id, paired with the last theme the config emitted. A null room id is stored as 0.
     * The seat template observer reapplies this theme only while the current room id still matches
     * the stored one.
     */
    private var ownerThemePair: Pair<Long, com.lanlatix.weparty.theme.data.ThemeResource?>? = null

    /**
     * Holds the player for the MP4 background. It is null when no video is playing, and it is
     * nulled after every release so that later release calls do nothing.
     */
    private var playerHelper: ExoPlayerHelper? = null

    /**
     * Nullable, as every call through it uses a safe call. While it is null, no theme is observed
     * or prefetched.
     */
    val themeViewModel by lazy {
        ThemeModule.getThemeViewModel(viewModelStoreOwner)
    }

    /**
     * All three activity-scoped view models are built with the same RoomAttrViewModelFactory.
     */
    private val roomAttrViewModel by activityViewModels<RoomAttrViewModel> {
        RoomAttrViewModelFactory()
    }

    private val roomSeatViewModel by activityViewModels<RoomSeatViewModel> {
        RoomAttrViewModelFactory()
    }

    private val roomDeviceViewModel by activityViewModels<RoomDeviceViewModel> {
        RoomAttrViewModelFactory()
    }

    /**
     * Passes null to applyTheme. This shows the placeholder unless the current mic mode forces the
     * wedding or video background.
     */
    override fun clearTheme() {
        super.clearTheme()
        applyTheme(null)
    }

    override fun onRoomEnter() {
        prefetchTheme()
    }

    /**
     * ThemeModule always gets the current room info. Only the room owner, whose uid equals
     * roomInfo.ownerUid, also prefetches the first page of themes. If roomInfo is null, the
     * prefetch is skipped.
     */
    private fun prefetchTheme() {
        ThemeModule.updateRoomInfo(roomAttrViewModel.getCurrentRoomInfo())

        val roomInfo = roomService.channelHost.roomInfo
        if (roomInfo == null || roomInfo.ownerUid != ProfileModule.getCurrentUid()) {
            return
        }

        themeViewModel?.preFetchTheme(com.lanlatix.weparty.theme.data.ThemePreFetchType.FIRST_PAGE)
    }

    override fun observeData() {
        themeViewModel?.getThemeConfig()?.observe(viewLifecycleOwner) { theme ->
            ownerThemePair = Pair(roomService.channelHost.roomId ?: 0L, theme)
            applyTheme(theme)
        }

        // applyTheme reads the mic mode from roomSeatViewModel, so a template change runs it again
        // with the owner's cached theme.
        roomSeatViewModel.seatsTemplate.observe(viewLifecycleOwner) {
            val ownerPair = ownerThemePair
            // If the room id has changed since the config emitted, the cached theme belongs to
            // another room and is not applied.
            if (ownerPair?.first == roomService.channelHost.roomId) {
                applyTheme(ownerPair?.second)
            }
        }

        // A true speakerState means the speaker is off, so both the SVGA view and the player are
        // muted. The player is touched only when a PlayerView exists in the container.
        roomDeviceViewModel.speakerState.observe(lifecycleOwner) { isOff ->
            val volume = if (isOff) 0f else 1f
            bgContainer.findViewById<WenextSvgaView>(R.id.id_room_bg_type_svga)?.volume = volume
            bgContainer.findViewById<PlayerView>(R.id.id_room_bg_type_mp4)?.let {
                val player = playerHelper?.player
                player?.setVolume(volume)
            }
        }
    }

    /**
     * The mic mode takes priority over the theme. For example, in wedding mode every call redraws
     * the wedding background and ignores the theme argument.
     */
    private fun applyTheme(theme: com.lanlatix.weparty.theme.data.ThemeResource?) {
        val modePair = roomSeatViewModel.getRoomMicModePair()
        if (modePair?.first == RoomMicMode.ROOM_MIC_WEDDING_ROOM) {
            currentTheme = com.lanlatix.weparty.theme.data.ThemeResource.WEDDING
            showWeddingTheme()
            return
        }
        if (modePair?.first == RoomMicMode.ROOM_MIC_VIDEO_ROOM) {
            currentTheme = com.lanlatix.weparty.theme.data.ThemeResource.VIDEO
            showVideoTheme()
            return
        }
        // Drops repeated emissions of the same theme. A redraw happens only when the new value
        // differs from currentTheme.
        if (currentTheme == theme) return
        currentTheme = theme
        if (theme == null) {
            resetBackground(true)
            return
        }
        // Any display type other than Static or Dynamic falls back to the placeholder and clears
        // the container.
        when (theme.getDisplayType()) {
            com.lanlatix.weparty.theme.data.DisplayThemeType.Static -> showStaticTheme(theme.getStaticResourceUrl(), true)
            com.lanlatix.weparty.theme.data.DisplayThemeType.Dynamic -> showDynamicTheme(theme)
            else -> resetBackground(true)
        }
    }

    @OptIn(UnstableApi::class)
    private fun showDynamicTheme(theme: com.lanlatix.weparty.theme.data.ThemeResource) {
        // A dynamic theme shows once its file is saved (an SVGA plays from its URL).
        if (theme.savePath.isNullOrEmpty() && theme.getDynamicResourceType() != DynamicThemeResourceType.SVGA) {
            resetBackground(true)
            return
        }
        // On low memory, an MP4 theme shows its static image instead of the video.
        if (theme.getDynamicResourceType() == DynamicThemeResourceType.MP4 && PerfChecker.isMemoryLow()) {
            // Low memory, skip MP4
            showStaticTheme(theme.getStaticResourceUrl(), true)
            return
        }
        when (theme.getDynamicResourceType()) {
            DynamicThemeResourceType.SVGA -> {
                // The existing image view is kept, not replaced. resetBackground(false) puts the
                // placeholder on this same view, so the placeholder stays visible under the
                // animation until it loads.
                val imgView = getOrCreateImageView(false)
                resetBackground(false)
                getOrCreateSvgaView(false).apply {
                    setVisible()
                    // Starts muted when the speaker is already off, matching the speakerState
                    // observer.
                    volume = if (roomDeviceViewModel.speakerState.value == true) 0f else 1f
                    setUrl(theme.getDynamicResourceUrl(), logger = object : SvgaLogger {
                        override fun logError(tag: String?, throwable: Throwable?) {
                            // Set fallback to the background image if SVGA loading failed
                            bgContainer.postOnUiThread {
                                // The error may arrive after the host has gone, so the fallback
                                // runs only while the host is attached. The fallback clears the
                                // container back to the placeholder.
                                if (isHostAttached()) {
                                    resetBackground(true)
                                }
                            }
                        }

                        override fun logInfo(tag: String?, source: LogExtra?) {
                            super.logInfo(tag, source)
                            if (!isHostAttached()) return
                            // Any info log from the SVGA loader is taken as the sign that it is
                            // showing, and the placeholder image beneath it is hidden.
                            imgView.setGone()
                        }
                    })
                }
            }
            DynamicThemeResourceType.MP4 -> {
                // An MP4 plays from its saved local file. If there is no path, the placeholder is
                // shown instead.
                val savePath = theme.savePath.takeIf { it.isNullOrEmpty().not() }
                if (savePath == null) {
                    resetBackground(true)
                    return
                }
                val imgView = getOrCreateImageView(false)
                resetBackground(false)
                getOrCreatePlayerView(false).apply {
                    setVisible()
                    // Releases any earlier player before building a new one, so only one player
                    // feeds this view.
                    playerHelper?.player?.release()
                    playerHelper = null
                    clearAnimation()
                    // The view starts invisible. Once the player is ready, it fades in over 300 ms
                    // and the placeholder is hidden.
                    alpha = 0f
                    playerHelper = ExoPlayerHelper.Builder(context, { player -> setPlayer(player) })
                        .setUrl(savePath)
                        .setAudioSessionId(2)
                        .setRepeatMode(1)
                        .setPlaybackSpeed(1f)
                        .setPlayWhenReady(true)
                        .setOnReadyOrError(onReady = {
                            if (!isHostAttached()) return@setOnReadyOrError
                            imgView.setGone()
                            val anim = AlphaAnimation(0f, 1f)
                            anim.duration = 300L
                            anim.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    bgContainer.postOnUiThread {
                                        if (isHostAttached()) {
                                            // An AlphaAnimation does not change the view's alpha
                                            // property, which is still 0 here. Without this step
                                            // the video would vanish when the fade ends.
                                            alpha = 1f
                                        }
                                    }
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            })
                            startAnimation(anim)
                        }, onError = {
                            bgContainer.postOnUiThread {
                                if (isHostAttached()) {
                                    // A playback error replaces the whole container with the
                                    // placeholder image.
                                    resetBackground(true)
                                }
                            }
                        }).build()
                            .also {
                                it.observeLifecycle(lifecycle)
                            }

                    // Release the player once the view leaves the window
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}

                        override fun onViewDetachedFromWindow(v: View) {
                            // The listener removes itself, so each registration releases the
                            // player at most once.
                            removeOnAttachStateChangeListener(this)
                            playerHelper?.player?.release()
                            playerHelper = null
                        }
                    })
                }
            }
            else -> {
                resetBackground(true)
            }
        }
    }

    /**
     * Clearing the background removes any solid color left behind by the wedding background.
     */
    private fun showStaticTheme(staticResourceUrl: String?, shouldRemoveSiblings: Boolean) {
        getOrCreateImageView(shouldRemoveSiblings).apply {
            setVisible()
            hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            setImageUrl(staticResourceUrl)
            background = null
        }
    }

    /**
     * 展示婚礼模式下背景
     */
    private fun showWeddingTheme() {
        // Replaces every layer with the wedding image, anchored to the bottom start. The solid
        // color fills the area the image does not cover.
        getOrCreateImageView(true).apply {
            setVisible()
            hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.FIT_BOTTOM_START)
            setActualImageResource(R.drawable.room_wedding_bg)
            setBackgroundColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF371336))
        }
    }

    /**
     * 展示视频房模式背景
     */
    private fun showVideoTheme() {
        // Replaces every layer with the video-room image, center-cropped.
        getOrCreateImageView(true).apply {
            setVisible()
            hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            setActualImageResource(R.drawable.room_video_bg_ic)
            background = null
        }
    }

    /**
     * Shows placeholderRes. With true, the container holds only this image view afterwards. With
     * false, other layers remain and the existing image view is reused.
     */
    private fun resetBackground(shouldRemoveSiblings: Boolean) {
        getOrCreateImageView(shouldRemoveSiblings).apply {
            setVisible()
            hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            setActualImageResource(placeholderRes)
            background = null
        }
    }

    /**
     * For example, if the container holds an image and an SVGA view, passing true leaves a single
     * new image view, while passing false returns the old image and changes nothing.
     */
    private fun getOrCreateImageView(shouldRemoveSiblings: Boolean): NetworkImageView {
        var imageView = bgContainer.findViewById<NetworkImageView?>(R.id.id_room_bg_type_img)
        if (imageView != null && !shouldRemoveSiblings) {
            return imageView
        }
        imageView = NetworkImageView(bgContainer.context).apply {
            id = R.id.id_room_bg_type_img
            hierarchy?.setPlaceholderImage(placeholderRes)
            hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)

            // On weak devices the memory cache is turned off for background images.
            this.setDisableMemoryCache(PerfChecker.isWeakDevice())

        }
        // Without shouldRemoveSiblings an existing image view is returned as is and other views
        // stay in the container; with it a new image view replaces everything in the container.
        if (shouldRemoveSiblings) {
            bgContainer.removeAllViews()
        }
        bgContainer.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return imageView
    }

    @OptIn(UnstableApi::class)
    private fun getOrCreatePlayerView(shouldRemoveSiblings: Boolean): PlayerView {
        // An existing player view is returned whatever the flag says, so the flag matters only
        // when a new view is created. Every call here passes false.
        var playerView = bgContainer.findViewById<PlayerView>(R.id.id_room_bg_type_mp4)
        if (playerView != null) {
            return playerView
        }
        playerView = PlayerView(bgContainer.context)
        playerView.id = R.id.id_room_bg_type_mp4
        if (shouldRemoveSiblings) {
            bgContainer.removeAllViews()
        }
        bgContainer.addView(playerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The video is stretched to fill the container, and playback controls are hidden.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        playerView.useController = false
        playerView.background = null
        return playerView
    }

    private fun getOrCreateSvgaView(shouldRemoveSiblings: Boolean): WenextSvgaView {
        // Like the player view, an existing SVGA view is reused. Siblings are removed only when a
        // new view is created and the flag is true.
        var svgaView = bgContainer.findViewById<WenextSvgaView?>(R.id.id_room_bg_type_svga)
        if (svgaView != null) {
            return svgaView
        }
        svgaView = WenextSvgaView(bgContainer.context)
        svgaView.id = R.id.id_room_bg_type_svga
        svgaView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (shouldRemoveSiblings) {
            bgContainer.removeAllViews()
        }
        bgContainer.addView(svgaView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return svgaView
    }

    /**
     * Releases the player when the component is destroyed, even if its view never detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerHelper?.player?.release()
        playerHelper = null
    }
}
