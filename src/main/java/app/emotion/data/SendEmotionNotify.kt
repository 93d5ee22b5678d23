package app.emotion.data

import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * visible and handled are declared in the body, so the generated equals, hashCode and copy ignore
 * them.
 */
data class SendEmotionNotify(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("fromUid")
    val fromUid: Long,
    @SerializedName("resultIndex")
    val resultIndex: Int,
    @SerializedName("emotionInfo")
    val emotionInfo: EmotionInfo,
    @SerializedName("useScene")
    val scene: Int = 0,
    @GsonNullable
    @SerializedName("userInfo")
    val userInfo: UserInfo? = null
) {
    /**
     * Both flags start false and stay mutable after construction.
     */
    var visible: Boolean = false

    /**
     * 是否处理
     */
    var handled: Boolean = false

}
