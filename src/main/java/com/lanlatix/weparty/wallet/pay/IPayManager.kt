package com.lanlatix.weparty.wallet.pay

import android.app.Activity
import android.content.Intent
import app.payment.model.ProductInfo
import com.lanlatix.weparty.module.wallet.data.PayChannel
import platform.Result2

/** Recharging: connecting a pay channel, its product list and buying a product. */
interface IPayManager {
    suspend fun connect(channel: PayChannel): Result2<Any>

    /** The cheapest coin product's price as text, such as "0.99 USD". */
    suspend fun queryLowestRechargeMoney(): Result2<String>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /** Buys [productInfo], on the order [orderSequence] if one is given, else on a new order. */
    suspend fun buyProduct(activity: Activity, productInfo: ProductInfo, orderSequence: String?): Result2<Any>

    suspend fun getRechargeList(channel: PayChannel): Result2<List<ProductInfo>>
}
