package app.game.data

import com.google.gson.annotations.SerializedName

/** The games whose show config is asked for, with the app's version and channel. */
data class ConfigShowRequest(
    @SerializedName("gameIds") val gameIds: List<Int>,
    @SerializedName("version") val version: String,
    @SerializedName("channel") val channel: String,
)
