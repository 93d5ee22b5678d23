package request

import com.google.gson.annotations.SerializedName

/** A custom theme to add: its [image] and [dynamicResoures] (a video, or empty); [resourcesType] 1 pays for a change past the level's count. */
data class ThemeRequest(
    @SerializedName("image") val image: String,
    @SerializedName("dynamicResoures") val dynamicResoures: String = "",
    @SerializedName("resourcesType") val resourcesType: Int = 0,
)
