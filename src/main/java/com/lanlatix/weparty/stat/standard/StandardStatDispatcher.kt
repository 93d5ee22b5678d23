/*
 * Takes registration, purchase and retention reports and fans each one out to the right analytics
 * senders. Each public post method returns early unless debug mode is on. Otherwise it passes a
 * lambda to Dispatcher.post with one shared handler. The private dispatch methods then call the
 * Firebase, Facebook and attribution senders in a fixed order.
 */
package com.lanlatix.weparty.stat.standard

import android.os.Handler
import app.payment.model.ProductInfo
import app.payment.model.ReportOrderInfo
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import platform.AppConfigs

object StandardStatDispatcher {
    fun postRegistration(type:String) {
        // Every post method returns without posting unless AppConfigs.isDebug() is true.
        if(!AppConfigs.isDebug()) {
            return
        }
        // The lambda captures the arguments, and the logging runs from Dispatcher.post rather than
        // directly in this method.
        Dispatcher.post(handler, { dispatchRegistration(type) })
    }

    fun postProductPurchase(productInfo: ProductInfo, orderId:String,thirdPartyOrderId:String) {
        if(!AppConfigs.isDebug()) {
            return
        }
        Dispatcher.post(handler, { dispatchProductPurchase(productInfo,orderId,thirdPartyOrderId)})
    }

    fun postPurchase(orderInfo: ReportOrderInfo) {
        if(!AppConfigs.isDebug()) {
            return
        }
        Dispatcher.post(handler, { dispatchPurchase(orderInfo) })
    }

    fun postRetention() {
        if(!AppConfigs.isDebug()) {
            return
        }
        Dispatcher.post(handler, { dispatchRetention() })
    }

    /**
     * Initialized when the object is first used, so it is ready before any post method reads it,
     * even though it is declared after them.
     */
    private val handler: Handler = Dispatcher.mainHandler()

    private fun dispatchRegistration(type:String) {
        FacebookStandardStatEvent.logRegistration(type)
    }

    private fun dispatchProductPurchase(productInfo: ProductInfo, orderId:String,thirdPartyOrderId:String) {
        // Firebase runs first and does not catch exceptions, so if it throws, the Facebook and
        // attribution calls after it are skipped.
        FirebaseStatEvent.logProductPurchase(productInfo, orderId)
        // Facebook gets only the product; the order ids go only to Firebase and attribution.
        FacebookStandardStatEvent.logProductPurchase(productInfo)
        AttributionStatEvent.reportProductPurchase(productInfo, orderId, thirdPartyOrderId)
    }

    private fun dispatchPurchase(orderInfo: ReportOrderInfo) {
        // Same order as the product path: Firebase, then Facebook, then attribution.
        FirebaseStatEvent.logPurchase(orderInfo)
        FacebookStandardStatEvent.logPurchase(orderInfo)
        AttributionStatEvent.reportPurchase(orderInfo)
    }

    private fun dispatchRetention() {
        FacebookStandardStatEvent.logRetention()
    }
}
