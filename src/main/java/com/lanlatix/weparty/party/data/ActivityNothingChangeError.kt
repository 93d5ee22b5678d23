package com.lanlatix.weparty.party.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.party.R
import platform.ServerError

/**
 * 修改活动信息但是都没有什么修改
 *
 */
internal class ActivityNothingChangeError(): ServerError(
    ResourceUtils.getString(R.string.party_nothing_changed)
)
