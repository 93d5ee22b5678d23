/*
 * Gson model of a game-to-native message: an op type plus an optional GameOpData payload.
 */
package app.cocos.data

import com.lanlatix.weparty.webview.zalvovo.data.GameToNativeOpParser
import com.lanlatix.weparty.webview.zalvovo.data.GameToNativeOpType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes this class through GameToNativeOpParser instead of field reflection.
 */
@JsonAdapter(
    GameToNativeOpParser::class
)
class GameToNativeOp(@SerializedName("op") private val op: GameToNativeOpType) {
    @SerializedName("data")
    var data: GameOpData? = null
}
