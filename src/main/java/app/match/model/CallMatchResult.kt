package app.match.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

//匹配结果
data class CallMatchResult(
    @SerializedName("matchId")
    @Must val matchId: Long, //匹配上记录生成的id
    @SerializedName("matchedUid")
    @Must val matchedUid: Long, // 匹配到的uid
    @SerializedName("matchVoiceChannel")
    @Must val channel: Long, // 语音匹配的房间id
    @SerializedName("matchedPhase")
    val matchedPhase: Int,
    @SerializedName("matchType")
    val matchType: Int, //匹配类型
    @SerializedName("matchedUidType")
    val matchedUserType: Int
)
