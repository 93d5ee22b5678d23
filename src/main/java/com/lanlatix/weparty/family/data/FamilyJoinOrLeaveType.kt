package com.lanlatix.weparty.family.data

/** The opType of family/joinLeaveFamily. */
enum class FamilyJoinOrLeaveType(val type: Int) {
    JOIN(1),
    LEAVE(2)
}
