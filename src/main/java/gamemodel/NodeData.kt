package gamemodel

import app.cocos.data.CocosPosition
import app.cocos.data.CocosViewSize
import com.google.gson.annotations.SerializedName

/** Where a node of the game's screen (a button, a player's avatar) sits on the screen, in pixels. */
data class NodeData(
    @SerializedName("position")
    val position: CocosPosition,
    @SerializedName("size")
    val size: CocosViewSize,
)
