/*
 * Gson-mapped notification that one sender sent a gift, with a count, to several receivers in a
 * room.
 */
package app.room.notify

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * notifyUserInfo maps user ids to UserInfo; giftIconUrl is the only var, so it can change after
 * parsing, which also changes equals and hashCode.
 */
data class GiftSendNotify(
    @SerializedName("roomId")
    val roomId: Long,
    // 送礼者
    @SerializedName("sender")
    val sender: Long,
    // 收礼者
    @SerializedName("receivers")
    val receivers: List<Long>,
    // 礼物 id
    @SerializedName("giftId")
    val giftId: Int,
    @SerializedName("giftCount")
    val giftCount: Int,
    // cp等级
    @SerializedName("cpLevel")
    val cpLevel: Int,
    // cp类型
    @SerializedName("cpType")
    val cpType: Boolean,
    // 用户信息
    @SerializedName("notifyUserInfo")
    val notifyUserInfo: Map<Long, UserInfo>,
    @SerializedName("giftIconUrl")
    var giftIconUrl: String
) : Notification
