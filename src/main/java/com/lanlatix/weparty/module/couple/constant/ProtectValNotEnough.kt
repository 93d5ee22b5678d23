/*
 * Server error that passes only the named code and leaves the message to ServerError's default.
 */
package com.lanlatix.weparty.module.couple.constant

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

class ProtectValNotEnough : ServerError(code = ServerCode.RESCODE_CP_PROTECT_VAL_NOT_ENOUGH.code)
