/*
 * Gson request body that pairs the good to buy with a discount id.
 */
package app.goods

import com.google.gson.annotations.SerializedName

data class BuyGoodIdReq(
    @SerializedName("goodId") val goodId: Long,
    @SerializedName("discountId") val discountId: Long
)
