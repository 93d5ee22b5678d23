package game.config.model

import com.google.gson.annotations.SerializedName

/**
 * configValue stays a raw string whose meaning depends on configType.
 */
data class CommonConfigInfo(
    @SerializedName("configType")
    val configType: Int,
    @SerializedName("configValue")
    val configValue: String,
    @SerializedName("configExpireTime")
    val configExpireTime: Long
)
