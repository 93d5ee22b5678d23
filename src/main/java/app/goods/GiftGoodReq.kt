/*
 * Gson request body that names the goods to send and the target receiving them.
 */
package app.goods

import com.google.gson.annotations.SerializedName

data class GiftGoodReq(
    @SerializedName("goodsId") val goodsId: Long,
    @SerializedName("targetId") val targetId: Long
)
