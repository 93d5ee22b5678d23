/*
 * Shows a small labelled badge under a wedding seat's avatar naming the occupant's role. When the
 * seat changes, onSeatUpdated passes the mic index to updateIdentityFromMicIndex, which maps the
 * index to a WeddingIdentity type. setIdentityBackground then either detaches the badge for NORMAL
 * or shows it with a matching background and text. The view comes from createView as a
 * single-line, centered, white text view. Its layout hangs it on the avatar's bottom edge.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout

import display.DisplayUtil

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.couple.data.WeddingIdentity
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView

class WeddingIdentityDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<GameTextView>(
    R.id.id_mic_seat_wedding_identity_decor,
    dynamicLayers
), WeddingSeatDecor {

    /**
     * A constant, so isSpeaking always returns true.
     */
    val showIdentity: Boolean = true

    override fun isSpeaking(): Boolean {
        return showIdentity
    }

    override fun onSeatUpdated(index: Int?) {
        updateIdentityFromMicIndex(index)
    }

    /**
     * The badge is 14dp tall and wraps its content in width. Its top and bottom are both tied to
     * the avatar's bottom, so it is centered across that edge.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            DisplayUtil.dpToPx(14)
        ).also {
            val targetId = R.id.id_mic_seat_avatar_decor
            it.startToStart = targetId
            it.endToEnd = targetId
            it.topToBottom = targetId
            it.bottomToBottom = targetId
        }
    }

    // 根据情侣身份设置身份标识
    fun setIdentityBackground(weddingIdentityType: Int) {

        // NORMAL hides the badge and returns before show(), so no background or text is applied.
        if (weddingIdentityType == WeddingIdentity.NORMAL.type) {
            detach()
            return
        }

        show()

        withView {
            // The groom and bride share one background and the MC has its own. Every other
            // non-NORMAL type falls through to the partner background.
            it.background = when (weddingIdentityType) {
                WeddingIdentity.GROOM.type,
                WeddingIdentity.BRIDE.type -> {
                    ResourceUtils.getDrawable(R.drawable.room_wedding_identity_main_bg)
                }
                WeddingIdentity.MC.type -> {
                    ResourceUtils.getDrawable(R.drawable.room_wedding_identity_mc_bg)
                }
                else -> {
                    ResourceUtils.getDrawable(R.drawable.room_wedding_identity_partner_bg)
                }
            }
            // A type without a matching string gets empty text but still keeps its background.
            it.text = when (weddingIdentityType) {
                WeddingIdentity.GROOM.type -> {
                    ResourceUtils.getString(R.string.room_wedding_identity_groom)
                }
                WeddingIdentity.BRIDE.type -> {
                    ResourceUtils.getString(R.string.room_wedding_identity_bride)
                }
                WeddingIdentity.MC.type -> {
                    ResourceUtils.getString(R.string.room_wedding_identity_mc)
                }
                WeddingIdentity.PARTNER_GROOMS_MAN.type -> {
                    ResourceUtils.getString(R.string.room_wedding_identity_groomsmen)
                }
                WeddingIdentity.PARTNER_BRIDES_MAID.type -> {
                    ResourceUtils.getString(R.string.room_wedding_identity_bridesmaid)
                }
                else -> { "" }
            }
        }
    }

    /**
     * The text is 10sp, set in pixels. It has 2dp horizontal padding and a 51dp minimum width, and
     * is truncated with an ellipsis on one line.
     */
    override fun createView(context: Context): GameTextView {
        return GameTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.spToPx(10))
            it.ellipsize = TextUtils.TruncateAt.END
            it.isSingleLine = true
            it.setPadding(DisplayUtil.dpToPx(2), 0, DisplayUtil.dpToPx(2), 0)
            it.gravity = Gravity.CENTER
            it.minWidth = DisplayUtil.dpToPx(51)

            it.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFF))
        }
    }

    fun updateIdentityFromMicIndex(index: Int?) {
        // OWNER maps to groom, MIC_1 to bride, and MIC_2 to MC. MIC_3, MIC_4, MIC_7 and MIC_8 map
        // to groomsmen, and MIC_5, MIC_6, MIC_9 and MIC_10 to bridesmaids. For example, MIC_7
        // gives PARTNER_GROOMS_MAN, which shows the partner background with the groomsmen text. A
        // null or unlisted index gives NORMAL, which detaches the badge.
        val identityType = when (index) {
            MicIndex.OWNER.index -> {
                WeddingIdentity.GROOM.type
            }
            MicIndex.MIC_1.index -> {
                WeddingIdentity.BRIDE.type
            }
            MicIndex.MIC_2.index -> {
                WeddingIdentity.MC.type
            }
            MicIndex.MIC_3.index,
            MicIndex.MIC_4.index,
            MicIndex.MIC_7.index,
            MicIndex.MIC_8.index-> {
                WeddingIdentity.PARTNER_GROOMS_MAN.type
            }
            MicIndex.MIC_5.index,
            MicIndex.MIC_6.index,
            MicIndex.MIC_9.index,
            MicIndex.MIC_10.index -> {
                WeddingIdentity.PARTNER_BRIDES_MAID.type
            }
            else -> {
                WeddingIdentity.NORMAL.type
            }
        }
        setIdentityBackground(identityType)
    }
}
