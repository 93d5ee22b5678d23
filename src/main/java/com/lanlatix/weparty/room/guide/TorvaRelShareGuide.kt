package com.lanlatix.weparty.room.guide

import android.app.Activity
import com.lanlatix.weparty.share.datasource.local.ShareLocalService
import guide.BaseGuide
import guidehandler.GuideHandler

/**
 * The room share button's guide to the big-support invite ("big_support_share"): shown once to a
 * user, while the room screen it is [attach]ed to is open. Its start and stop are told to the
 * listeners (the share comp's pulse on the button).
 */
object TorvaRelShareGuide : BaseGuide() {

    override val guideType: String = "big_support_share"

    private var onStart: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null

    fun attach(activity: Activity?) = registerActivity(activity)

    /** Ends the guide of the screen it was attached to. */
    fun release() = unregisterActivity(activity)

    fun setOnStartListener(listener: (() -> Unit)?) {
        onStart = listener
    }

    fun setOnStopListener(listener: (() -> Unit)?) {
        onStop = listener
    }

    /** Whether this user has been shown the guide. */
    fun isShown(): Boolean = ShareLocalService.torvaRelShareGuideShown

    override fun shouldSkip(): Boolean = isShown()

    override fun createGuideHandler(): GuideHandler = object : GuideHandler, GuideHandler.LabelSource {
        private var running = false

        override fun onRefresh() {}

        override fun currentLabelSource(): GuideHandler.LabelSource? = this.takeIf { running }

        override fun label(): String = guideType

        override fun onUnregister() = dismiss()

        override fun isReady(): Boolean = activity != null

        override fun dismiss() {
            if (!running) return
            running = false
            onStop?.invoke()
        }

        override fun activate() {
            if (running || !isReady()) return
            running = true
            ShareLocalService.torvaRelShareGuideShown = true
            onStart?.invoke()
        }
    }
}
