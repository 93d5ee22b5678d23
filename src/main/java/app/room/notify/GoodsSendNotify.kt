package app.room.notify

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * 礼物送出通知
 * @property roomId Long 房间号
 * @property sender Long 发送者
 * @property receivers List<Long> 接收者
 * @property giftId Int 礼物ID
 * @property giftCount Int 礼物数量
 * @property previewUrl String 预览url
 * @property notifyUserInfo Map<Long, UserInfo> 用户信息
 */
data class GoodsSendNotify(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("sender") val sender: Long,
    @SerializedName("receivers") val receivers: List<Long>,
    @SerializedName("giftId") val giftId: Int,
    @SerializedName("giftCount") val giftCount: Int,
    @SerializedName("previewUrl") val previewUrl: String,
    @SerializedName("notifyUserInfo") val notifyUserInfo: Map<Long, UserInfo>,
) : Notification
