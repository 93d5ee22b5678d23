package protocol

import com.google.gson.annotations.SerializedName

/** How many times a user of [level] may change the room's custom theme ([updateNum]). */
data class RemoteTheme(
    @SerializedName("level") val level: Int,
    @SerializedName("updateNum") val updateNum: Int,
)
