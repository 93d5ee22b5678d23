/*
 * Forwards purchase reports unchanged to AttributionModule: one method takes a whole order report,
 * the other a product plus its order id and third-party order id.
 */
package com.lanlatix.weparty.stat.standard

import app.payment.model.ProductInfo
import app.payment.model.ReportOrderInfo
import com.lanlatix.weparty.module.attribution.AttributionModule

object AttributionStatEvent {
    fun reportPurchase(orderInfo: ReportOrderInfo) {
        AttributionModule.reportOrder(orderInfo)
    }

    fun reportProductPurchase(productInfo: ProductInfo, orderId: String, thirdPartyOrderId:String) {
        AttributionModule.reportPurchase(productInfo, orderId, thirdPartyOrderId)
    }
}
