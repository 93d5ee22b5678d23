/*
 * Request body for verifying a purchase by token and skuId. The three purchase-data fields are
 * nullable, so a request can leave out the raw data and its signature.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class VerifyOrderReq constructor(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("purchaseData")
    val purchaseData: String?,
    @SerializedName("purchaseDataSignature")
    val purchaseDataSignature: String?,
    @SerializedName("signatureAlgorithm")
    val signatureAlgorithm: String?
)
