package com.lanlatix.weparty.module.account.data

/**
 * Why a session ended: values from the server's kick notify, and the app's own local kicks.
 */
enum class UserKickReason(val value: Long) {
    REASON_KICK_ONLINE_BY_MULTIPOINT_LOGIN(1),
    REASON_LOCAL_KICK_TOKEN_EXPIRE(1001),
    REASON_LOCAL_KICK_BLOCK(1002),
}
