package app.game.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * @property seqid 请求序列号
 * @property userGameLevelInfoMap 游戏等级信息
 */
data class UserGameLevelInfoResult(
    @SerializedName("seqid") val seqid: Long,
    @SerializedName("userGameLevelInfoMap")@GsonNullable val userGameLevelInfoMap: Map<String, UserGameLevel>? = null
)
