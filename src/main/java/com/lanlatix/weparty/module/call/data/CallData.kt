package com.lanlatix.weparty.module.call.data

/** How a call was joined; [from] is the code sent with the join. */
enum class JoinCallFrom(val from: String) {
    REJOIN("rejoin")
}

/** Why a call was left; [reason] is the code sent with the leave. */
enum class LeaveCallReason(val reason: Int) {
    INITIATIVE(1),
    PEER_END(2)
}
