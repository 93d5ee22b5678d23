package app.level

import com.google.gson.annotations.SerializedName

/**
 * A user's level, as user/getLevelInfo and user/addLevelExp answer it: the [exp] the user has, and
 * the experience at which this level ([levelExp]) and the next ([nextLevelExp]) begin.
 */
data class LevelData(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("exp")
    val exp: Long = 0,
    @SerializedName("levelExp")
    val levelExp: Long = 0,
    @SerializedName("nextLevelExp")
    val nextLevelExp: Long = 0
)
