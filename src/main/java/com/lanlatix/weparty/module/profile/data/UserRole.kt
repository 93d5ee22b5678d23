package com.lanlatix.weparty.module.profile.data

/**
 * The role of an account; [role] is the server's code.
 */
enum class UserRole(val role: Int) {
    NORMAL(0),
    OFFICIAL(1),
    SUPER_ADMIN(2),
    CHINA_ADMIN(3)
}
