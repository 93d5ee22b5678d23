package protocol

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

/** The socket's word that room [roomId] now shows another theme: its image, its dynamic resource and extra config. */
data class RoomThemeNotify(
    @Must @SerializedName("roomId") val roomId: Long,
    @GsonNullable @SerializedName("themeImg") val themeImg: String? = null,
    @GsonNullable @SerializedName("dynamicResource") val dynamicResource: String? = null,
    @GsonNullable @SerializedName("themeExtraConfigInfo") val themeExtraConfigInfo: String? = null,
)
