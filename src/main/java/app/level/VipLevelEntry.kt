package app.level

import com.lanlatix.frame.data.json.gson
import com.google.gson.annotations.SerializedName

/**
 * One VIP level's display config, as the server's vipConfigs list and LevelManager's defaults give it.
 */
data class VipLevelEntry(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("medalUrl")
    val medalUrl: String? = null,
    @SerializedName("borderUrl")
    val borderUrl: String? = null,
    @SerializedName("onlineBgUrl")
    val onlineBgUrl: String? = null,
    @SerializedName("hasMedalConfig")
    val hasMedalConfig: Boolean = false,
    /** The medal's two gradient colours, set by LevelManager from the level. */
    var medalConfig: List<Int>? = null,
    @SerializedName("asset")
    val asset: VipLevelMedalAsset? = null,
    @SerializedName("bgUrl")
    val bgUrl: String? = null,
    @SerializedName("hasGradient")
    val hasGradient: Boolean = false,
    /** The name's gradient, colours as ARGB ints from start to end. */
    @SerializedName("gradientColors")
    val gradientColors: List<Int>? = null,
    /** The animated background of the level's enter banner. */
    @SerializedName("svgaUrl")
    val svgaUrl: String? = null
) {
    /** The medal's assets read from medalUrl's JSON; null when it holds none. */
    fun levelAsset(): LevelAsset? = medalUrl?.let { runCatching { gson.fromJson(it, LevelAsset::class.java) }.getOrNull() }
}

/** The VIP level's medal as the level config's asset gives it. */
data class VipLevelMedalAsset(
    @SerializedName("medalUrl")
    val medalUrl: String? = null
)
