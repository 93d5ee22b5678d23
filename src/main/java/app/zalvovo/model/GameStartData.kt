package app.zalvovo.model

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.zalvovo.data.NodeViewType
import gamemodel.NodeData

/** A node of the game's screen that the game has laid out (GameCallback.onGameStartData): which one and where. */
class GameStartData(
    @SerializedName("type")
    val type: NodeViewType?,
    @SerializedName("node")
    val node: NodeData?,
)
