/*
 * Message from the game to the native side, with a type and optional data. The @JsonAdapter
 * annotation makes Gson read and write it through GameToNativeInfoParser. Because data is a var,
 * it can be filled in after construction.
 */
package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoData
import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoParser
import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GameToNativeInfoParser::class)
public class GameToNativeInfo(
    @SerializedName("type")
    public val type: GameToNativeInfoType,
    @SerializedName("data")
    public var data: GameToNativeInfoData? = null
)
