/*
 * Avatar layer of a mic seat that chooses between a user's avatar URL and placeholder seat icons.
 * It is driven by four flags: locked, showingUrl, ownerOrSuperMic and hasDecorInfo. Each callback
 * updates its flag and then calls updateMicState, which maps the flags to a drawable. Once
 * setAvatarUrl has run, the URL image stays until setLocked or clearAvatar resets showingUrl. The
 * view is a square of baseSize pinned to the parent's top, start and bottom.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.R as CommonR
import com.lanlatix.weparty.commonui.imageview.AvatarView
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.theme.data.RoomDecorateInfo

open class AvatarDecorView(
    dynamicLayers: DecorDynamicLayers,
    private val marginRatio: Float = 0.25f
) : BaseSpeakingDecorView<AvatarView>(
    viewId = R.id.id_mic_seat_avatar_decor,
    dynamicLayers = dynamicLayers
), AvatarDecorCallback, VisibilityCallback, SeatStateCallback, RoomDecorateCallback {
    val supportsDecor: Boolean = true
    private var defaultResId = R.drawable.room_micseat_seat_unlock_ic
    private var lockResId = R.drawable.room_micseat_seat_lock_ic
    override fun onDecorateChanged(index: Int, info: RoomDecorateInfo?, flag: Int) {
        hasDecorInfo = (info != null)
        updateMicState()
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
        showingUrl = false
        updateMicState()
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(baseSize, baseSize).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // With baseSize 100 and the default ratio 0.25, the top margin is 25.
            topMargin = (baseSize * marginRatio).toInt()
        }

    private var locked = false
    private var showingUrl = false
    private var ownerOrSuperMic = false
    private var hasDecorInfo = false

    override fun createView(context: Context): AvatarView {
        return AvatarView(context).apply {
            setDefaultImageResId(defaultResId)
            setFailureImage(CommonR.drawable.common_default_avatar_ic)
        }
    }

    override fun getAvatarView(): View? = view

    override fun onSeatStateChanged(seatIndex: Int, ownerOrSuper: Boolean) {
        // Only the owner and super-mic seats react; other seats keep their current flag.
        if (seatIndex !in listOf<Int>(MicIndex.OWNER.index, MicIndex.SUPER_MIC.index)) {
            return
        }
        ownerOrSuperMic = ownerOrSuper
        updateMicState()
    }

    override fun setAvatarUrl(url: String) {
        // Clearing locked here means a later updateMicState keeps the URL image instead of drawing
        // a lock.
        showingUrl = true
        locked = false
        withView {
            // An empty URL shows the default avatar rather than loading.
            if (url.isEmpty()) {
                it.setActualImageResource(CommonR.drawable.common_default_avatar_ic)
            } else {
                it.setProgressBarImage(CommonR.drawable.common_default_avatar_ic)
                it.setImageUrl(url)
            }
        }
    }

    open fun setDefaultResId(defaultResId: Int) {
        this.defaultResId = defaultResId
        updateMicState()
    }

    /**
     * Only resets state; the displayed image stays until a later call reaches updateMicState.
     */
    override fun clearAvatar() {
        defaultResId = R.drawable.room_micseat_seat_unlock_ic
        lockResId = R.drawable.room_micseat_seat_lock_ic
        locked = false
        showingUrl = false
        ownerOrSuperMic = false
        hasDecorInfo = false
    }

    fun updateMicState() {
        // Branch order sets priority. A shown URL returns null and leaves the image alone. Locked
        // plus decor always gives the lock icon. An unlocked owner or super seat without decor
        // gets the deluxe icon.
        val resId = when {
            showingUrl -> null
            hasDecorInfo && locked -> R.drawable.room_micseat_seat_lock_ic
            locked -> resolveResId(lockResId)
            ownerOrSuperMic && !hasDecorInfo -> R.drawable.room_mic_deluxe_fg_ic
            else -> resolveResId(defaultResId)
        }
        resId?.let {
            withView { v -> v.setActualImageResource(it) }
        }
    }

    /**
     * Decor info forces the unlock icon. On an owner or super seat, the current lock id maps to
     * the lock icon. Any other id passes through unchanged.
     */
    fun resolveResId(resId: Int): Int = when {
        hasDecorInfo -> R.drawable.room_micseat_seat_unlock_ic
        ownerOrSuperMic && resId == lockResId ->
            R.drawable.room_micseat_seat_lock_ic

        else -> resId
    }
}
