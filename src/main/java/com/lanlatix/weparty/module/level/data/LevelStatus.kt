package com.lanlatix.weparty.module.level.data

/**
 * Where a level reward stands for the user.
 */
enum class LevelStatus {
    NOT_REACHED,
    WAIT_GET,
    ALREADY_GET
}
