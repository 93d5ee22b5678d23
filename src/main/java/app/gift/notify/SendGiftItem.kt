package app.gift.notify

import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * 赠送礼物[SendGiftItem]数据类
 * @param roomId
 * @param fromUid 赠送人uid
 * @param toUid 被赠人 uid
 * @param giftName 礼物名
 * @param iconUrl 礼物图标
 * @param count 礼物数量
 * @param ts 时间戳
 */
data class SendGiftItem(
    val roomId: Long,
    val fromUid: Long,
    val toUid: Long,
    val giftName: String,
    val iconUrl: String,
    val count: Int,
    val ts: Long
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore these. A copy starts
     * with both null.
     */
    var fromUserInfo: UserInfo? = null
    var toUserInfo: UserInfo? = null
    /**
     * Leaves out both user-info fields.
     */
    override fun toString(): String {
        return "SendGiftItem(roomId=$roomId, fromUid=$fromUid, toUid=$toUid, giftName=$giftName, iconUrl=$iconUrl, count=$count, ts=$ts)"
    }
}
