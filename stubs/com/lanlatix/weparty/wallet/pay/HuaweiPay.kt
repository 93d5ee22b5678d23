// Stand-in for Huawei's in-app purchases (the HMS IAP SDK, which no registry serves): a billing
// service that can't be had here. It answers unpaid: the service is unavailable, so connecting,
// queries, purchases and consuming all fail with its error.
package com.lanlatix.weparty.wallet.pay

import android.app.Activity
import android.content.Intent
import app.billing.google.PurchaseResult
import app.payment.model.OrderDetails
import app.payment.model.PurchaseInfo
import com.lanlatix.weparty.module.wallet.data.PayError
import platform.Result2

class HuaweiPay : IPayChannel {
    private fun unavailable() = Result2.Failure(PayError(UNAVAILABLE, "Huawei IAP unavailable"))

    override suspend fun connect(): Result2<Any> = unavailable()

    override suspend fun queryPurchases(): Result2<PurchaseInfo> = unavailable()

    override suspend fun consumeOrder(purchaseToken: String): Result2<Any> = unavailable()

    override suspend fun queryProducts(skuIds: List<String>): Result2<List<OrderDetails>> = unavailable()

    override suspend fun launchPurchase(activity: Activity, orderDetails: OrderDetails, orderSeq: String) =
        PurchaseResult(UNAVAILABLE, null)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        const val UNAVAILABLE = 3
    }
}
