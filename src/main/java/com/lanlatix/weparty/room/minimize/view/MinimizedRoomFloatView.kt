package com.lanlatix.weparty.room.minimize.view

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.room.sdk.service.getRoomService
import floatview.MinimizeRoomData

/**
 * The joined room, minimized: its name on a bar that floats over the other screens, with a close
 * button. A tap on the bar goes back to the room; the close button leaves it.
 */
class MinimizedRoomFloatView(val data: MinimizeRoomData) : BaseFloatView() {

    private val nameView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val closeView = TextView(context).apply {
        text = "×"
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        val pad = ScreenUtils.dp(10f)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(0xFF5B3FD9.toInt())
            setPadding(pad, pad, pad, pad)
            addView(nameView)
            addView(closeView, LinearLayout.LayoutParams(ScreenUtils.dp(32f), LinearLayout.LayoutParams.WRAP_CONTENT))
        })
        windowLayoutParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    fun show() {
        nameView.text = getRoomService().channelHost.roomInfo?.roomName.orEmpty()
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setOnCloseClick(block: () -> Unit) {
        closeView.setOnClickListener { block() }
    }
}
