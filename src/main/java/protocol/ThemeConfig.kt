package protocol

import com.google.gson.annotations.SerializedName

/** The custom theme config of the global config: its levels, and what a change past them costs. */
data class ThemeConfig(
    @SerializedName("themes") val themes: List<RemoteTheme>? = null,
    @SerializedName("updateCost") val updateCost: Long? = null,
)
