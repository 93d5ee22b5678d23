package app.level

import com.google.gson.annotations.SerializedName

/** A user's level, as user/getLevelInfo and user/addLevelExp answer it. */
data class LevelData(
    @SerializedName("level")
    val level: Int = 0
)
