package app.zalvovo.model

import com.lanlatix.weparty.zalvovo.data.CocosPosition
import com.lanlatix.weparty.zalvovo.data.CocosViewSize
import com.google.gson.annotations.SerializedName

/**
 * Both private fields are non-null and serialize as "position" and "size".
 */
data class CocosWindowSafeArea(
    @SerializedName("position")private val position: CocosPosition,
    @SerializedName("size")private val size: CocosViewSize
)
