package com.lanlatix.weparty.module.superadmin.data

/**
 * What a super admin's penalty does; type is the server's code for it.
 */
enum class PunishmentOperationType(val type: Int) {
    REPLACE_ROOM_IMG(1),
    REPLACE_ROOM_NAME(2),
    REPLACE_USER_IMG(3),
    REPLACE_USERNAME(4),
    REPLACE_USER_PROFILE(5),
    BLOCK_USER_24_HOUR(6),
    BLOCK_ROOM(7),
}
