/*
 * Builds Firebase purchase events from either an order report or a product and sends them through
 * FirebaseReporter. Each method puts one item bundle (id and a "gold coin" name) into an ITEMS
 * array. It then adds currency, value and transaction id to a params bundle. Unlike the Facebook
 * path, there is no try/catch here.
 */
package com.lanlatix.weparty.stat.standard

import android.os.Bundle
import app.payment.model.ProductInfo
import app.payment.model.ReportOrderInfo
import com.lanlatix.frame.statistics.FirebaseReporter
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseStatEvent {
    fun logPurchase(orderInfo: ReportOrderInfo) {
        val item = Bundle().apply {
            // 填充你的商品信息
            putString(FirebaseAnalytics.Param.ITEM_ID, orderInfo.productId.toString()) // 商品ID
            // The item name is built from the order's coin count rather than a product title.
            putString(FirebaseAnalytics.Param.ITEM_NAME, "gold coin ${orderInfo.goldCoins}") // 商品名称
        }
        // 封装成参数 Bundle
        val params = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item)) // 商品项数组
            putString(FirebaseAnalytics.Param.CURRENCY, orderInfo.currency) // 货币类型
            // An amount that does not parse becomes 0.0, so the event is still sent with zero
            // value.
            putDouble(FirebaseAnalytics.Param.VALUE, orderInfo.amount.toDoubleOrNull() ?: 0.0) // 交易总价值
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderInfo.orderId) // 交易唯一标识符
        }
        // 记录购买事件
        FirebaseReporter.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    fun logProductPurchase(productInfo: ProductInfo, orderId:String) {
        val item = Bundle().apply {
            // 填充你的商品信息
            putString(FirebaseAnalytics.Param.ITEM_ID, productInfo.skuId) // 商品ID
            putString(FirebaseAnalytics.Param.ITEM_NAME, "gold coin ${productInfo.coin}") // 商品名称
        }
        // 封装成参数 Bundle
        val params = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item)) // 商品项数组
            // The currency code is put as is, with no empty-string fallback.
            putString(FirebaseAnalytics.Param.CURRENCY, productInfo.priceCurrencyCode) // 货币类型
            // Hundredths are divided by 100, so 1999 is sent as 19.99.
            putDouble(FirebaseAnalytics.Param.VALUE, (productInfo.priceAmountCents.toDouble()) / 100) // 交易总价值
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId) // 交易唯一标识符
        }
        // 记录购买事件
        FirebaseReporter.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }
}
