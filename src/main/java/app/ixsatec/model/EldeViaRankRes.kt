/*
 * Gson model of a room's ranking response, where rankMap keeps the JSON object's keys as strings,
 * each mapped to an EldeViaRankData.
 */
package app.ixsatec.model

import com.google.gson.annotations.SerializedName

data class EldeViaRankRes(
        @SerializedName("roomId") val roomId: Long, // 房间ID
        @SerializedName("currencyType") val currencyType: Int,
        @SerializedName("micUserValueStat") val rankMap: Map<String, EldeViaRankData>, // 麦和麦上用户的数据
        @SerializedName("ts") val ts: Long // 时间搓
)
