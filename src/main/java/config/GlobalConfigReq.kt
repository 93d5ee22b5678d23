package config

import com.google.gson.annotations.SerializedName

/** The room config request (config/getGlobalRoomConfig): a room's (or user's) configs of the given GlobalConfigType values. */
data class GlobalConfigReq(
    @SerializedName("id") val id: Long,
    @SerializedName("configs") val configs: List<Int>
)
