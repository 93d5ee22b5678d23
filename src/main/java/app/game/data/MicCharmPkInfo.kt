package app.game.data

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * 麦位魅力值PK信息
 * @property pkBeginTime 开始时间
 * @property pkEndTime 结束时间
 * @property notify PK信息推送
 */
data class MicCharmPkInfo(
    @Must @SerializedName("pkGameId")val pkGameId:String,
    @SerializedName("pkBeginTime")val pkBeginTime:Long,
    @SerializedName("pkEndTime")val pkEndTime: Long,
    @SerializedName("pkInfoPush") val notify: MicCharmPkInfoPush?,
)
