package com.lanlatix.weparty.error

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/**
 * 功能封禁错误码
 */
class CommonFunctionBlockError(data: Any?, msg: String = "")
        : ServerError(msg, code = ServerCode.FUNCTION_BLOCK.code, data = data)
