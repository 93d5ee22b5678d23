/*
 * Pairs a position with a size, mapped by Gson to the JSON keys "position" and "size".
 */
package app.zalvovo.model

import app.cocos.data.CocosPosition
import app.cocos.data.CocosViewSize
import com.google.gson.annotations.SerializedName

data class CocosWindowSafeArea(
    @SerializedName("position")private val position: CocosPosition,
    @SerializedName("size")private val size: CocosViewSize
)
