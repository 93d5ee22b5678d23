package app.emotion.data

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

// 房间贴图通知
data class ServerSendEmotionNotify(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @Must
    @SerializedName("fromUid")
    val fromUid: Long,
    @Must
    @SerializedName("emotionId")
    val emotionId: Int,
    @GsonNullable
    @SerializedName("userInfo")
    val roomUserInfo: UserInfo? = null,
    @SerializedName("randomValue")
    val resultIndex: Int = 0,
    @Must
    @SerializedName("seqid")
    val seqId: Long = System.currentTimeMillis() / 1000,
    @SerializedName("useScene")
    val scene: Int = 0,
    @GsonNullable
    @SerializedName("toUid")
    val toUid: List<Long>?
)
