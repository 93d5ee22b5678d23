/*
 * Request body for creating an order. Gson writes productId under the key innerProductId, and the
 * defaulted fields let callers pass only productId and channel.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class CreateOrderReq constructor(
    @SerializedName("innerProductId")
    val productId: String,
    @SerializedName("seqId")
    val seqId: Int = 0,
    @SerializedName("orderProductType")
    val orderProductType: String? = null,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("price")
    val price: Float? = null
)
