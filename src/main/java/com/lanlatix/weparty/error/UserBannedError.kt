package com.lanlatix.weparty.error

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/**
 * 封禁中错误码
 */
class UserBannedError(data: Any?) : ServerError(
        ResourceUtils.getString(R.string.common_banned),
        code = ServerCode.USER_BANNED.code,
        data = data
)
