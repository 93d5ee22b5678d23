package game.config.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/**
 * 用户配置响应
 */
data class UserConfigRes(
    @Must
    @SerializedName("configs")
    val configs: Map<Int, String>,
    @SerializedName("ts")
    val ts: Long
)
