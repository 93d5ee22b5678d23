package app.level

import com.google.gson.annotations.SerializedName

/**
 * A VIP level's medal assets, as its medalUrl's JSON holds them: the medal's icon and effect, and
 * the level label's icon and animation.
 */
data class LevelAsset(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("effect")
    val effect: String? = null,
    @SerializedName("tagIcon")
    val tagIcon: String? = null,
    @SerializedName("tagEffect")
    val tagEffect: String? = null
) {
    /** The label that shows the level: its animation, else its icon. */
    fun levelLabelUrl(): String? = tagEffect ?: tagIcon
}
