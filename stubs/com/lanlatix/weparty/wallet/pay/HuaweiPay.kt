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
import platform.ApiResult

class HuaweiPay : IPayChannel {
    private fun unavailable() = ApiResult.Failure(PayError(UNAVAILABLE, "Huawei IAP unavailable"))

    override suspend fun connect(): ApiResult<Any> = unavailable()

    override suspend fun queryPurchases(): ApiResult<PurchaseInfo> = unavailable()

    override suspend fun consumeOrder(purchaseToken: String): ApiResult<Any> = unavailable()

    override suspend fun queryProducts(skuIds: List<String>): ApiResult<List<OrderDetails>> = unavailable()

    override suspend fun launchPurchase(activity: Activity, orderDetails: OrderDetails, orderSeq: String) =
        PurchaseResult(UNAVAILABLE, null)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        const val UNAVAILABLE = 3
    }
}
