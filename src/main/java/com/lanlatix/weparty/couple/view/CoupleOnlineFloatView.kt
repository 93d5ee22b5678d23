package com.lanlatix.weparty.couple.view

import android.graphics.Color
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.couple.R

/** The banner that tells the user their couple or friend came online; it goes on a tap or after a few seconds. */
class CoupleOnlineFloatView(val data: CoupleOnlineNotify) : BaseFloatView() {
    override fun initView() {
        showBanner(ResourceUtils.getString(R.string.couple_online_notice, data.coupleUserInfo.name), Color.rgb(0xE9, 0x1E, 0x63), SHOW_MILLIS)
    }

    private companion object {
        const val SHOW_MILLIS = 4_000L
    }
}
