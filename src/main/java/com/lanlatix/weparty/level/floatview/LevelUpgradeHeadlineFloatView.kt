package com.lanlatix.weparty.level.floatview

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView

/** The banner that congratulates a user on a new level; it takes itself off after a few seconds or a tap. */
class LevelUpgradeHeadlineFloatView(val item: LevelHeadlineItem) : BaseFloatView() {
    init {
        val userInfo = item.notify.userInfo
        addView(TextView(context).apply {
            text = ResourceUtils.getString(R.string.level_headline_level_up, userInfo.name, userInfo.level)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(0xCC7A4DD8.toInt())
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
