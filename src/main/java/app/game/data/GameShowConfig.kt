package app.game.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 游戏模块信息配置
 * @property show 是否展示
 */
data class GameShowConfig(@SerializedName("show") val show: Boolean,
                          @SerializedName("loadingUrl")@GsonNullable val loadingUrl: String? = null,
                          @SerializedName("url")@GsonNullable val url: String? = null,
                          @SerializedName("showGameHeader") val showGameHeader: Boolean)
