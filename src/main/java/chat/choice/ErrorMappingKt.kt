/*
 * Swaps a not-registered server error for a new IdNoExistError; any other error passes through
 * unchanged.
 */
package chat.choice

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.profile.data.IdNoExistError
import platform.ServerError

fun mapNotRegisteredError(error: ServerError): ServerError =
    if (error.serverCode == ServerCode.NOT_REGISTER.code) {
        IdNoExistError()
    } else {
        error
    }
