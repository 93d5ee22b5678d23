package com.lanlatix.weparty.room.minimize.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.room.binding.MinimizedRoomFloatViewBinding
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.room.sdk.service.getRoomService
import floatview.MinimizeRoomData

/**
 * The joined room, minimized: its cover on a bar that floats over the other screens, with a close
 * button. A tap on the bar goes back to the room; the close button leaves it.
 */
class MinimizedRoomFloatView(val data: MinimizeRoomData) : BaseFloatView() {

    private val binding = MinimizedRoomFloatViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        windowLayoutParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    fun show() {
        binding.avatar.setImageUrl(getRoomService().channelHost.roomInfo?.roomCoverUrl)
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setOnCloseClick(block: () -> Unit) {
        binding.closeButton.setOnClickListener { block() }
    }
}
