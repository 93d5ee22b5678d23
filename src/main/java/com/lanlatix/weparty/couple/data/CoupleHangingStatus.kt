/*
 * Maps accept and reject/ignore answers to their integer status codes.
 */
package com.lanlatix.weparty.couple.data

enum class CoupleHangingStatus(val status: Int) {
    Accept(1),   //同意
    Reject(2),   //拒绝/忽略
}
