package request

import com.google.gson.annotations.SerializedName

/** Puts theme [roomThemeId] (of [roomThemeType]) on the user's room, or takes it off, by [roomThemeStatus]. */
data class ThemeStatusRequest(
    @SerializedName("roomThemeId") val roomThemeId: Long,
    @SerializedName("roomThemeStatus") val roomThemeStatus: Int,
    @SerializedName("roomThemeType") val roomThemeType: Int,
)
