package com.lanlatix.weparty.wallet.pay

import android.app.Activity
import android.content.Intent
import app.billing.google.PurchaseResult
import app.payment.model.OrderDetails
import app.payment.model.PurchaseInfo
import platform.ApiResult

/** A pay channel (Google Play, Huawei): its connection, product details, purchases and consuming. */
interface IPayChannel {
    suspend fun connect(): ApiResult<Any>

    /** The purchases the channel holds that are not consumed yet. */
    suspend fun queryPurchases(): ApiResult<PurchaseInfo>

    suspend fun consumeOrder(purchaseToken: String): ApiResult<Any>

    /** The channel's details of each product id, in no given order. */
    suspend fun queryProducts(skuIds: List<String>): ApiResult<List<OrderDetails>>

    /** Starts the channel's purchase of [orderDetails] for the order [orderSeq] and waits for its result. */
    suspend fun launchPurchase(activity: Activity, orderDetails: OrderDetails, orderSeq: String): PurchaseResult

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
