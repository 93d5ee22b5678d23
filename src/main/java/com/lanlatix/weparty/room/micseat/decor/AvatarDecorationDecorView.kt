/*
 * Shows a network image centred on the seat avatar and scaled to sizeScale times baseSize, loading
 * its foreground URL from the room's seat decoration data. Visibility depends on two flags, and
 * both must be true: setAvatarUrl sets urlLoaded, and onSeatDecorateChanged sets hasDecorateInfo
 * when it gets non-null info. The two calls may come in either order, because each recomputes
 * visibility from both flags. setLocked clears urlLoaded and detaches the view, so the decoration
 * stays off until a new avatar URL arrives.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.setGone
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.theme.data.RoomDecorateInfo

/**
 * 头像装饰
 */
class AvatarDecorationDecorView(
    dynamicLayers: DecorDynamicLayers,
    private val sizeScale: Float = 1.826F
) : DecorView<NetworkImageView>(
    R.id.id_mic_seat_avatar_decoration_decor,
    dynamicLayers
), DecorateCallback, AvatarDecorCallback, VisibilityCallback {

    /**
     * Only setAvatarUrl sets this to true, and only setLocked clears it.
     */
    private var urlLoaded = false
    private var showDecoration = false
    /**
     * Records whether the latest onSeatDecorateChanged call carried non-null info.
     */
    private var hasDecorateInfo = false

    override fun createView(context: Context): NetworkImageView {
        return NetworkImageView(context).apply {
            // The view starts gone, so nothing flashes before both flags hold.
            setGone(this)
        }
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // The size is truncated to an int: with baseSize 100 and the default scale, 100 * 1.826 =
        // 182.6 gives 182 pixels on each side.
        return ConstraintLayout.LayoutParams((baseSize * sizeScale).toInt(), (baseSize * sizeScale).toInt()).also {
            val avatarId = R.id.id_mic_seat_avatar_decor
            it.startToStart = avatarId
            it.endToEnd = avatarId
            it.topToTop = avatarId
            it.bottomToBottom = avatarId
        }
    }

    override fun setLocked(locked: Boolean) {
        // This clears urlLoaded, so the decoration stays hidden until setAvatarUrl runs again. The
        // view is detached whatever locked is.
        urlLoaded = false
        showDecoration = locked
        detach()
    }

    override fun setAvatarUrl(url: String) {
        urlLoaded = true
        showDecoration = false
        // The decoration appears here only if decorate info has already arrived.
        setVisible(hasDecorateInfo && urlLoaded)
    }

    override fun onSeatDecorateChanged(micIndex: Int, info: RoomDecorateInfo?, decorateType: Int) {
        // Visibility is updated before the null check, so null info hides the decoration as well
        // as skipping the URL update.
        hasDecorateInfo = info != null
        setVisible(hasDecorateInfo && urlLoaded)
        if (info == null) return
        // Any decorateType other than 4 or 5 changes visibility but leaves the current image as it
        // is.
        when (decorateType) {
            5 -> setDecorationByColumnIndex(micIndex, info, 5)
            4 -> setDecorationByColumnIndex(micIndex, info, 4)
        }
    }

    /**
     * 按分栏数（4 或 5）把房主、超级麦及各列麦位映射到对应的前景装饰，只处理 micIndex 命中的项。
     */
    private fun setDecorationByColumnIndex(micIndex: Int, info: RoomDecorateInfo, columnCount: Int) {
        // Each entry pairs either a single Int seat index or an IntRange of seat indices with a
        // URL. Seat groups past the end of micSeatDecorateInfos yield a null URL through
        // getOrNull.
        val entries = when (columnCount) {
            5 -> listOf(
                MicIndex.OWNER.index to info.roomOwnerDecorateInfo.fgResUrl,
                MicIndex.SUPER_MIC.index to info.superMicDecorateInfo.fgResUrl,
                MicIndex.MIC_1.index..MicIndex.MIC_5.index to info.micSeatDecorateInfos.getOrNull(0)?.fgResUrl,
                MicIndex.MIC_6.index..MicIndex.MIC_10.index to info.micSeatDecorateInfos.getOrNull(1)?.fgResUrl,
                (MicIndex.MIC_11.index..MicIndex.MIC_15.index) to info.micSeatDecorateInfos.getOrNull(2)?.fgResUrl
            )
            4 -> listOf(
                MicIndex.OWNER.index to info.roomOwnerDecorateInfo.fgResUrl,
                MicIndex.SUPER_MIC.index to info.superMicDecorateInfo.fgResUrl,
                MicIndex.MIC_1.index..MicIndex.MIC_4.index to info.micSeatDecorateInfos.getOrNull(0)?.fgResUrl,
                MicIndex.MIC_5.index..MicIndex.MIC_8.index to info.micSeatDecorateInfos.getOrNull(1)?.fgResUrl,
                (MicIndex.MIC_9.index..MicIndex.MIC_12.index) to info.micSeatDecorateInfos.getOrNull(2)?.fgResUrl
            )
            else -> emptyList()
        }
        // With 4 columns, a micIndex inside MIC_5.index..MIC_8.index matches the fourth entry and
        // takes micSeatDecorateInfos[1]. Every entry is checked, so overlapping matchers would
        // each apply.
        entries.forEach { (matcher, url) ->
            val shouldApply = when (matcher) {
                is Int -> micIndex == matcher
                is IntRange -> micIndex in matcher
                else -> false
            }
            if (shouldApply) {
                if (url != null) {
                    // Visibility is applied again before the URL is set, so the image shows only
                    // when both flags are true.
                    setVisible(hasDecorateInfo && urlLoaded)
                    withView { it.setImageUrl(url) }
                } else {
                    // A matched seat with no URL has its image cleared before the view is
                    // detached.
                    withView { it.setImageUrl(null) }
                    detach()
                }
            }
        }
    }
}
