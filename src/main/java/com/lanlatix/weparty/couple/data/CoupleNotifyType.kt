package com.lanlatix.weparty.couple.data

/**
 * No explicit codes, so any mapping by ordinal or name changes if entries are reordered or
 * renamed.
 */
enum class CoupleNotifyType {        // 推送消息类型
    Invite,                 //邀请
    BreakUp,                //解除
    Proposed                //求婚
}
