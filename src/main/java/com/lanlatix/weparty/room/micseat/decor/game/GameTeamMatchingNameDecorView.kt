/*
 * Shows a name label below the seat avatar for team matching. The label reads the common waiting
 * text until showName supplies a name, and it returns to the waiting text on every seat number
 * update. When the role is OWNER, an owner icon is drawn in front of the text. Every update is
 * applied through withView.
 */
package com.lanlatix.weparty.room.micseat.decor.game

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.widget.TextViewCompat
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R as AppR
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.NameDisplayCallback
import com.lanlatix.weparty.room.micseat.decor.RoomRoleListener
import com.lanlatix.weparty.room.micseat.decor.SeatNumberListener
import com.lanlatix.weparty.room.micseat.decor.applyTextStyle
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import syvitix.SyviTixUtils

/**
 * 组队匹配模式
 */
class GameTeamMatchingNameDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AppCompatTextView>(R.id.id_mic_seat_name_decor, dynamicLayers),
    NameDisplayCallback, RoomRoleListener, SeatNumberListener {

    override fun createView(context: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            applyTextStyle(spToPx(13))
            setPadding(dpToPx(2), 0, dpToPx(2), 0)
            setTextColor(ResourceUtils.getColor(AppR.color.white))
            text = ResourceUtils.getString(AppR.string.common_waiting)
        }
    }

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            // With a WRAP_CONTENT width, constrainedWidth keeps a long name inside the start and
            // end constraints instead of letting it spill past the parent.
            constrainedWidth = true
            topToBottom = R.id.id_mic_seat_avatar_decor
            // The gap scales with rippleRatio: 8dp at 24 px becomes 36 px at a ratio of 1.5.
            topMargin = (dpToPx(8) * rippleRatio).toInt()
        }
    }

    override fun showName(name: String, vipLevel: Int, delayMs: Long) {
        withView { view ->
            view.text = name
            SyviTixUtils.bindVipNameShader(vipLevel, view)
        }
    }

    override fun onSeatNumber(seatNumber: Int?) {
        // Whatever seat number arrives, including null, the label goes back to the waiting text
        // and the shader is bound with level 0.
        withView { view ->
            view.text = ResourceUtils.getString(AppR.string.common_waiting)
            SyviTixUtils.bindVipNameShader(0, view)
        }
    }

    override fun onRoomRoleChanged(role: MemberRoomRole?) {
        withView { view ->
            if (role == MemberRoomRole.OWNER) {
                val drawable = ResourceUtils.getDrawable(R.drawable.room_role_game_owner_decor_ic)
                // setCompoundDrawablesRelative draws the drawable with its own bounds, so they are
                // set here to a square the size of the text. For example, 13sp at density 3 gives
                // 39 px, which keeps the icon in line with the text.
                drawable?.setBounds(0, 0, view.textSize.toInt(), view.textSize.toInt())
                TextViewCompat.setCompoundDrawablesRelative(view, drawable, null, null, null)
            } else {
                // Any role other than OWNER, including null, removes all four compound drawables.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, null, null, null, null)
            }
        }
    }
}
