/*
 * Shows a 16 dp role badge centred under the name decor, and only for the room owner.
 * onRoomRoleChanged shows the view and sets the owner icon when the role is OWNER. Any other role,
 * null included, detaches the badge.
 */
package com.lanlatix.weparty.room.micseat.decor.game

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.RoomRoleListener
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import app.ui.utils.dpToPx

class GameMatchingRoleDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<AppCompatImageView>(
    R.id.id_mic_seat_game_role_decor,
    dynamicLayers,
), RoomRoleListener {

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(dpToPx(16), dpToPx(16)).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.id_mic_seat_name_decor
            // The gap below the name scales with rippleRatio; if dpToPx(8) is 24 and rippleRatio
            // is 1.25, the margin is 30 px.
            topMargin = (dpToPx(8) * rippleRatio).toInt()
        }
    }

    override fun createView(context: Context): AppCompatImageView {
        // Starts with no image until onRoomRoleChanged sets the owner icon.
        return AppCompatImageView(context)
    }

    override fun onRoomRoleChanged(role: MemberRoomRole?) {
        // Compared by equality, so a null role falls to the else branch.
        if (role == MemberRoomRole.OWNER) {
            show()
            withView { view ->
                view.setImageResource(R.drawable.room_role_game_owner_decor_ic)
            }
        } else {
            detach()
        }
    }
}
