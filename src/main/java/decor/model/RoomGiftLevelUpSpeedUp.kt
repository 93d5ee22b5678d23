package decor.model

import com.google.gson.annotations.SerializedName

/**
 * 礼物加速卡属性强化
 */
data class RoomGiftLevelUpSpeedUp(
    @SerializedName("speedupBegin")
    val speedupBegin: Long, // 加速开始的时间
    @SerializedName("speedupEnd")
    val speedupEnd: Long, // 加速结束的时间
    @SerializedName("roomId")
    val roomId: Long, // 直播间ID
    @SerializedName("speedupTimes")
    val speedupTimes: Long
)
