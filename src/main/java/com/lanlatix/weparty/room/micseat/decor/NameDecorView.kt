/*
 * Shows a text label under the seat avatar. The label holds either the user's name, coloured white
 * with a VIP shader, or the seat's number or title in a dimmer colour with the shader removed. It
 * can also show an owner icon at its start. showName and onSeatNumber both rewrite the same text
 * view, so whichever of them ran last decides the text and colour. The label's margin and font
 * sizing scale down when rippleRatio is below 1.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import syvitix.SyviTixUtils

/**
 * 用户昵称/号码
 */
open class NameDecorView(
    dynamicLayers: DecorDynamicLayers,
    val hideRoleLabel: Boolean, // 是否隐藏身份图标，  [true]: 隐藏, [false]: 不隐藏
    private val marginUnits: Int = dpToPx(6)
) : BaseSpeakingDecorView<AppCompatTextView>(
    R.id.id_mic_seat_name_decor,
    dynamicLayers
), NameDisplayCallback, SeatNumberListener, RoomRoleListener {

    /**
     * This is never changed after construction, so isSpeaking always returns true.
     */
    private val nameEnabled: Boolean = true

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(16)).apply {
            startToStart = R.id.id_mic_seat_avatar_decor
            endToEnd = R.id.id_mic_seat_avatar_decor
            topToBottom = R.id.id_mic_seat_avatar_decor
            // The gap below the avatar scales with rippleRatio. For example, a 6 dp default margin
            // with a ratio of 0.5 gives 3 dp.
            topMargin = (marginUnits * rippleRatio).toInt()
        }
    }

    override fun createView(context: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            applyTextStyle(spToPx(12))
            setPadding(dpToPx(2), 0, dpToPx(2), 0)
        }
    }

    override fun configureView(view: AppCompatTextView) {
        // Only shrunken seats allow autosizing. Text can then shrink from the default 12 down to 6
        // with a step of 1 so it fits the smaller seat.
        if (rippleRatio < 1f) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 6, 12, 1, 1)
        }
    }

    override fun showName(name: String, vipLevel: Int, account: Long) {
        withView {
            // The white colour is set before the VIP shader is bound, so the shader draws over
            // that base colour.
            it.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_white_h1))
            it.text = name
            SyviTixUtils.bindVipNameShader(vipLevel, it)
        }
    }

    override fun onSeatNumber(index: Int?) {
        withView {
            it.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_99FFFFFF))
            // A null index gives empty text. OWNER and SUPER_MIC show their titles. Any index
            // above SUPER_MIC's index is shown one lower, so index 5 shows "4" when it is above
            // SUPER_MIC.index. Smaller indices are shown as they are.
            it.text = index?.let { micIndex ->
                when (MicIndex.fromIndex(micIndex)) {
                    MicIndex.OWNER -> ResourceUtils.getString(R.string.room_owner_mic_name)
                    MicIndex.SUPER_MIC -> ResourceUtils.getString(R.string.room_super_mic_name)
                    else -> if (micIndex > MicIndex.SUPER_MIC.index) (micIndex - 1).toString() else micIndex.toString()
                }
            } ?: ""
            // This clears any VIP shader left by showName, so the seat number uses the plain
            // colour set above.
            it.paint.shader = null
        }
    }

    override fun isSpeaking(): Boolean {
        return nameEnabled
    }

    /**
     * hideRoleLabel takes precedence over the role, so every call clears the start drawable.
     */
    override fun onRoomRoleChanged(role: MemberRoomRole?) {
        withView { view ->
            if (hideRoleLabel) {
                TextViewCompat.setCompoundDrawablesRelative(view, null, null, null, null)
                return@withView
            }
            when (role) {
                MemberRoomRole.OWNER -> {
                    val drawable = ResourceUtils.getDrawable(R.drawable.room_owner_label_ic)?.apply {
                        // The owner icon is a square the size of the current text size in pixels,
                        // so it matches the font.
                        setBounds(0, 0, view.textSize.toInt(), view.textSize.toInt())
                    }
                    TextViewCompat.setCompoundDrawablesRelative(view, drawable, null, null, null)
                }
                // ADMIN, UNKNOWN, AUDIENCE and null all clear the icon. Any other role falls to
                // the empty else branch and keeps the drawable already set.
                MemberRoomRole.ADMIN -> {
                    TextViewCompat.setCompoundDrawablesRelative(view, null, null, null, null)
                }
                MemberRoomRole.UNKNOWN -> {
                    TextViewCompat.setCompoundDrawablesRelative(view, null, null, null, null)
                }
                MemberRoomRole.AUDIENCE -> {
                    TextViewCompat.setCompoundDrawablesRelative(view, null, null, null, null)
                }
                null -> {
                    TextViewCompat.setCompoundDrawablesRelative(view, null, null, null, null)
                }
                else -> {}
            }
        }
    }
}
