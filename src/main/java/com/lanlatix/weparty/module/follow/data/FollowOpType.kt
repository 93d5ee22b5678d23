package com.lanlatix.weparty.module.follow.data

/** The operation of a follow request (`followType`). */
enum class FollowOpType(val op: Int) {
    FOLLOW(1),
    UN_FOLLOW(2),
}
