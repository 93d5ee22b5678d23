/*
 * Links each chat message type string to the class its payload is deserialized into, and
 * ContentParser relies on it to choose that class. Both the map keys and the queries are
 * lowercased, so lookup ignores case. Any string that matches no entry resolves to UNKNOWN. The
 * JSON form of the enum itself goes through MessageTypeParser by way of the annotation.
 */
package com.lanlatix.weparty.module.room.chat.data

import chat.content.BanUserByReportedMsgContent
import chat.content.ChatImageMsgContent
import chat.content.CountdownContent
import chat.content.EmotionContent
import chat.content.EmotionMessage
import chat.content.EnterNotificationMessage
import chat.content.GiftMessageContent
import chat.content.GiftTreasureShowMessage
import chat.content.GrabGiftTreasureMessage
import chat.content.GrabRedPacketMsgContent
import chat.content.HighlightMessageContent
import chat.content.BelriLorContent
import chat.content.MyActivityMsgContent
import chat.content.NewUserGiftMessage
import chat.content.QuickMsgContent
import chat.content.RewardMessage
import chat.content.SystemMsgContent
import chat.content.TextContent
import chat.content.UnknownMessage
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(MessageTypeParser::class)
enum class MessageType(val type: String, val clazz:Class<*>) {
    TEXT("text", TextContent::class.java),
    SYSTEM("system", SystemMsgContent::class.java),
    EMOTION_RESULT("emotion_result", EmotionContent::class.java),
    ENTER_NOTIFICATION("enter_notification", EnterNotificationMessage::class.java),
    GRAB_RED_PACKET_RESULT("grab_red_packet_result", GrabRedPacketMsgContent::class.java),
    ROULETTE("roulette", HighlightMessageContent::class.java),
    IMAGE("image", ChatImageMsgContent::class.java),

    /**
     * Lookup uses the wire string and not the constant name, so "activity" maps here, while
     * "my_activity" falls to UNKNOWN.
     */
    MY_ACTIVITY("activity", MyActivityMsgContent::class.java),
    BAN_USER_BY_REPORTED("ban_user_by_reported", BanUserByReportedMsgContent::class.java),
    SEND_GIFT("send_gift", GiftMessageContent::class.java),
    NEW_USER_GIFT("new_user_gift", NewUserGiftMessage::class.java),
    REWARD("reward", RewardMessage::class.java),
    LUCKY_GIFT_REWARD("lucky_gift_reward", BelriLorContent::class.java),
    EMOTION("emotion", EmotionMessage::class.java),
    GRAB_GIFT_TREASURE("grab_gift_treasure", GrabGiftTreasureMessage::class.java),
    GIFT_TREASURE_SHOW("gift_treasure_show", GiftTreasureShowMessage::class.java),
    GIFT_TREASURE_SEND("gift_treasure_send", CountdownContent::class.java), //宝箱送出弹幕
    UNKNOWN("unknown", UnknownMessage::class.java),
    QUICK_MESSAGE("quick", QuickMsgContent::class.java);// 快捷消息/自定义消息


    companion object {
        /**
         * The map is built once, and if two type strings ever differed only in case, associateBy
         * would keep only the later entry.
         */
        private val typeMap = MessageType.entries.associateBy { it.type.lowercase() }

        fun getClazzByType(type: String): Class<*>? {
            // This never returns null despite the nullable type, because fromType always returns
            // an entry.
            return fromType(type).clazz
        }
        fun fromType(type: String): MessageType{
            // For example, "TEXT" and "Text" both give TEXT, while "video" gives UNKNOWN.
            return typeMap[type.lowercase()] ?: UNKNOWN
        }
    }
}
