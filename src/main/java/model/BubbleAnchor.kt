package model

import app.cocos.data.CocosPosition
import app.cocos.data.CocosViewSize
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * Where the game shows a player's avatar: its centre ([position], y measured from the bottom) and
 * [size], in pixels. [location] is the side the game wants the player's bubbles on (a
 * CocosViewLocation code), null when the app picks it from the position.
 */
data class BubbleAnchor(
    @SerializedName("position") val position: CocosPosition,
    @SerializedName("size") val size: CocosViewSize,
    @GsonNullable @SerializedName("location") val location: Int? = null,
)
