/*
 * Maps invite popup type codes to constants, and findByType returns null for null or unmatched
 * codes.
 */
package com.lanlatix.weparty.module.room.data

/**
 * 邀请td弹框类型
 */
enum class InviteNotifyType(val type: Int) {

    InviteUser(1) // 邀请用户上麦

    ;

    companion object {
        fun findByType(type: Int?): InviteNotifyType? {
            return entries.find { it.type == type }
        }
    }

}
