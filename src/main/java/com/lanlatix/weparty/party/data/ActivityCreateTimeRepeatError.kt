package com.lanlatix.weparty.party.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.party.R
import platform.ServerError

/**
 * 派对活动开始时间重复
 *
 */
internal class ActivityCreateTimeRepeatError(): ServerError(
    ResourceUtils.getString(R.string.party_select_create_time_repeat)
)
