package app.ixsatec.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 房间麦位信息
 * @property roomId Long     房间ID
 * @property micMode Int    模式
 * @property gameInfo String? 游戏模式配置
 */
 data class RoomMicModeInfo(
        @SerializedName("roomId") val roomId: Long,
        @SerializedName("micMode") val micMode: Int,
        @SerializedName("gameStarter") @GsonNullable val gameStarter: Long?,
        @SerializedName("gameInfo") @GsonNullable val gameInfo: String?
)
