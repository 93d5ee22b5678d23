/*
 * Server error for an expired token, carrying the token-expire string resource message and the
 * TOKEN_EXPIRE server code.
 */
package com.lanlatix.weparty.error

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

class TokenExpireError :
        ServerError(ResourceUtils.getString(R.string.common_token_expire), code = ServerCode.TOKEN_EXPIRE.code)
