package app.cocos.data

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the constructor, so a missing width or height becomes 0.
 */
data class CocosViewSize(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
