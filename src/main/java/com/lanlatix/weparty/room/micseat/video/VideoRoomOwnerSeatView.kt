/*
 * Owner seat for a video room. Its initDecorViews body matches VideoRoomMemberSeatView line for
 * line, so the two seats differ only by class.
 */
package com.lanlatix.weparty.room.micseat.video

import android.content.Context
import android.util.AttributeSet
import app.ui.utils.dpToPx
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.decor.AvatarDecorView
import com.lanlatix.weparty.room.micseat.decor.DiamondsDecorView
import com.lanlatix.weparty.room.micseat.decor.BriroNixDecorView
import com.lanlatix.weparty.room.micseat.decor.NameDecorView

/**
 * 视频房房主麦位。
 */
class VideoRoomOwnerSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoRoomSeatView(context, attrs, defStyleAttr) {

    override fun initDecorViews() {
        // Super runs first, so the six shared video decors are added before this seat's own.
        super.initDecorViews()
        val avatar = AvatarDecorView(dynamicLayers)
        avatar.setDefaultResId(R.drawable.room_video_mic_decor_ic)
        addDecorView(avatar)
        // Same arguments as the member seat's name decor: true and 16 dp.
        addDecorView(NameDecorView(dynamicLayers, true, 16.dpToPx))
        addDecorView(DiamondsDecorView(dynamicLayers))
        addDecorView(BriroNixDecorView(dynamicLayers))
    }
}
