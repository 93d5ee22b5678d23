/*
 * Request body for "LaunchGooglePay". productId, skuId and orderId are marked Must, while
 * productType may be omitted and then defaults to null.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

internal data class LaunchGooglePayReq(
    @Must
    @SerializedName("productId")
    val productId: Int,
    @Must
    @SerializedName("skuId")
    val skuId: String,
    @Must
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("productType")
    val productType: String? = null,
)
