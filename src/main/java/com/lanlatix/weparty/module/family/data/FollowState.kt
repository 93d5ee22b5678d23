package com.lanlatix.weparty.module.family.data

/** Whether the viewer follows a user of a family's member list. */
enum class FollowState {
    FOLLOWED,
    NOT_FOLLOWED,
}
