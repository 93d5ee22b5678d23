package app.emotion.data

import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.room.chat.data.LuckyNumberEmotion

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

    /** How many times its effect plays; 0 plays it once, without looping. */
    @SerializedName("count")
    var count: Int = 0

    /** Whether its chat row offers the plus that sends a lucky-number emotion again: while it is [visible], the room's newest of it. */
    val showPlus: Boolean get() = visible

    /** A lucky-number emotion (a number, the dice, the fists) shows its result. */
    val hasLuckNumber: Boolean get() = LuckyNumberEmotion.values().any { it.emotionId == emotionInfo.id }

}
