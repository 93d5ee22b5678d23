package com.lanlatix.weparty.wallet.pay

import android.app.Activity
import android.content.Intent
import app.payment.model.ProductInfo
import com.lanlatix.weparty.module.wallet.data.PayChannel
import platform.ApiResult

/** Recharging: connecting a pay channel, its product list and buying a product. */
interface IPayManager {
    suspend fun connect(channel: PayChannel): ApiResult<Any>

    /** The cheapest coin product's price as text, such as "0.99 USD". */
    suspend fun queryLowestRechargeMoney(): ApiResult<String>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /** Buys [productInfo], on the order [orderSequence] if one is given, else on a new order. */
    suspend fun buyProduct(activity: Activity, productInfo: ProductInfo, orderSequence: String?): ApiResult<Any>

    suspend fun getRechargeList(channel: PayChannel): ApiResult<List<ProductInfo>>
}
