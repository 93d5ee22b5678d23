package com.lanlatix.weparty.module.follow.data

/**
 * Why a relation list shows its empty row: no follows, no fans, or a failed load.
 */
enum class RelationEmptyErrorType {
    FollowEmpty, FansEmpty, NetError,
}
