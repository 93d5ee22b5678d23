package com.lanlatix.weparty.module.call.match.data

/** What a match order notify tells, by the code the server sends. */
enum class OrderOpType(val type: Int) {
    SEND_ORDER(1),
    TAKEN_ORDER(2),
    CANCEL_ORDER(3)
}
