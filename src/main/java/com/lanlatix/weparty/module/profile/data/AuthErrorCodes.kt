/*
 * Treats a server result code as rejected when it equals any of six ServerCode entries; every
 * other code, including unknown ones, gives false.
 */
package com.lanlatix.weparty.module.profile.data

import com.lanlatix.weparty.module.common.network.data.ServerCode

fun isRejectedCode(code: Int): Boolean {
    return code == ServerCode.TOKEN_EXPIRE.code ||
        code == ServerCode.NO_PERMISSION.code ||
        code == ServerCode.NOT_REGISTER.code ||
        code == ServerCode.INVALID_PARAM.code ||
        code == ServerCode.INVALID_ROOM_ID.code ||
        code == ServerCode.INVALID_UID.code
}
