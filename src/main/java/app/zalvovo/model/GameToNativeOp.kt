/*
 * Operation sent from the game to the native side, which Gson handles through
 * GameToNativeOpParser. op is fixed when the object is built, while data sits outside the
 * constructor and is set later or left null.
 */
package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.GameToNativeOpData
import com.lanlatix.weparty.zalvovo.data.GameToNativeOpParser
import com.lanlatix.weparty.zalvovo.data.GameToNativeOpType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GameToNativeOpParser::class)
public class GameToNativeOp(
    @SerializedName("op")
    public val op: GameToNativeOpType,
) {
  @SerializedName("data")
  public var data : GameToNativeOpData? = null
}
