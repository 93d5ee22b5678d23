/*
 * Maps each push message kind to a fixed numeric code, zero through five.
 */
package com.lanlatix.weparty.push.data

/**
 * 推送消息类型
 *
 * @property type 消息类型
 */
enum class PushMessageType(val type: Long) {
    FOLLOWING_JOIN_ROOM(0),
    IN_BROADCAST(1),
    NEW_USER_RECALL(2),
    IM(3),
    CALL(4),
    ACTIVITY(5)
}
