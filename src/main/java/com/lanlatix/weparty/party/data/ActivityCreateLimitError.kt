package com.lanlatix.weparty.party.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.party.R
import platform.ServerError

/**
 * 派对活动创建🈶限制
 *
 */
internal class ActivityCreateLimitError(): ServerError(
    ResourceUtils.getString(R.string.party_create_activity_limit)
)
