package com.lanlatix.weparty.game.rocket.floatview

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView

/** The banner of a rocket upgrade over every screen, for a few seconds or until tapped. */
class RocketHeadlineFloatView(val data: RocketHeadlineData) : BaseFloatView() {
    init {
        addView(TextView(context).apply {
            text = ResourceUtils.getString(R.string.game_rocket_headline_title, data.notify.roomId)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(0xCCD8602E.toInt())
            val pad = ScreenUtils.dp(12f)
            setPadding(pad, pad, pad, pad)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        setOnClickListener { removeSelf() }
        postDelayed({ if (isAttachedToWindow) removeSelf() }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
