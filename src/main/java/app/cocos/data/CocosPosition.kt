package app.cocos.data

import com.google.gson.annotations.SerializedName

/**
 * The game board's position on screen, in pixels.
 */
data class CocosPosition(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float
)
