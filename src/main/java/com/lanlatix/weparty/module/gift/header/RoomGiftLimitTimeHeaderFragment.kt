package com.lanlatix.weparty.module.gift.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment

/**
 * The room gift panel's header for a time-limited gift ("/room/limit_time_gift_header"): when the
 * gift ends and the experience it multiplies, from "extra_limit_time_gift_info_time" and
 * "extra_limit_time_gift_info_exp" or [setDesc].
 */
class RoomGiftLimitTimeHeaderFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setTextColor(ResourceUtils.getColor(R.color.white)) }

    override fun initViews() {
        val args = arguments ?: return
        setDesc(args.getLong("extra_limit_time_gift_info_time"), args.getLong("extra_limit_time_gift_info_exp"))
    }

    fun setDesc(endTime: Long, expAddMultiple: Long) {
        (view as? TextView)?.text = ResourceUtils.formatString(R.string.gift_limit_time_gift_desc, TimeUtils.formatTime(endTime), expAddMultiple)
    }
}
