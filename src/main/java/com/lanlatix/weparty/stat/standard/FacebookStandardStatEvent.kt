/*
 * Sends app events through one Facebook AppEventsLogger: day-two retention, registration, and
 * purchases from an order report or a product. Both purchase methods turn a price and currency
 * code into a BigDecimal and a java.util.Currency. They wrap all their work in try/catch, so bad
 * purchase data drops the event without throwing to the caller.
 */
package com.lanlatix.weparty.stat.standard

import android.os.Bundle
import app.payment.model.ProductInfo
import app.payment.model.ReportOrderInfo
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal

object FacebookStandardStatEvent {
    /**
     * Created on first use, so the app must already be set in AppUtil before any method here runs.
     */
    private val logger by lazy { AppEventsLogger.newLogger(AppUtil.appContext) }

    fun getEventsLogger(): AppEventsLogger = logger

    //d2次留存
    fun logRetention() {
        // 自定义事件
        getEventsLogger().logEvent("fb_mobile_d2_retention")

        // 使用原生参数
        val params = Bundle().apply {
            // Besides the custom retention event, the current uid goes into the params of the
            // standard added-to-wishlist event below.
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "uid")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, ProfileModule.getCurrentUid().toString())
        }
        getEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, params)
    }

    fun logPurchase(orderInfo: ReportOrderInfo) {
        try {
            val currencyGoogle = orderInfo.currency
            // A non-numeric amount string is logged as 0.0 instead of failing.
            val priceAmount = orderInfo.amount.toDoubleOrNull() ?: 0.0
            // Currency.getInstance throws for a code that is not a known ISO 4217 code, and the
            // empty catch then skips the purchase event.
            getEventsLogger().logPurchase(BigDecimal.valueOf(priceAmount), java.util.Currency.getInstance(currencyGoogle))
        }catch (e: Exception) {
        }
    }

    fun logRegistration(type:String) {
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, type)
        getEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle)
    }

    fun logProductPurchase(productInfo: ProductInfo) {
        try {
            // A null code becomes an empty string, which getInstance rejects, so no purchase is
            // logged for it.
            val currencyGoogle = productInfo.priceCurrencyCode ?: ""
            // The amount is stored as hundredths, for example 499 gives 4.99 before conversion to
            // BigDecimal.
            val priceAmount = (productInfo.priceAmountCents.toDouble()) / 100
            getEventsLogger().logPurchase(BigDecimal.valueOf(priceAmount), java.util.Currency.getInstance(currencyGoogle))
        }catch (e: Exception) {
        }
    }
}
