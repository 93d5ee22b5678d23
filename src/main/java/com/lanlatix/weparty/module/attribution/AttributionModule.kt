/*
 * Exposes attribution tracking as a single object that implements IAttributionService itself and
 * forwards each call to whatever getService() from BaseDynamicModule returns, registered under the
 * module name "attribution". It also builds a do-nothing implementation through emptyService().
 * Because every forwarder calls getService() again instead of storing the result, each call
 * reaches whichever service the base class resolves at that moment.
 */
package com.lanlatix.weparty.module.attribution

import com.lanlatix.frame.aab.BaseDynamicModule
import app.payment.model.ProductInfo
import app.payment.model.ReportOrderInfo

object AttributionModule : BaseDynamicModule<IAttributionService>(IAttributionService::class), IAttributionService {
    override fun moduleName(): String = "attribution"

    override fun emptyService(): IAttributionService {
        // Every method of this stub returns at once: getAttributionId gives an empty but non-null
        // id, isAvailable reports false and getService() is null, so isAvailable is how a caller
        // can tell this stub from a working service.
        return object : IAttributionService {
            override fun start() = Unit

            override fun reportEvent(name: String, map: Map<String, Any>?) = Unit

            override suspend fun getAttributionId(): String? = ""

            override fun setToken(token: String) = Unit

            override fun reset() = Unit

            override fun isAvailable(): Boolean = false

            override fun flush() = Unit

            override fun pause() = Unit

            override fun reportPurchase(productInfo: ProductInfo, orderId: String, thirdPartyOrderId: String) = Unit

            override fun reportOrder(orderInfo: ReportOrderInfo) = Unit

            override fun getService(): IAttributionService? = null

            override fun initialize() = Unit
        }
    }

    override fun initialize() = getService().initialize()

    override fun start() = getService().start()

    override fun reportEvent(
        name: String,
        map: Map<String, Any>?
    ) = getService().reportEvent(name, map)

    override suspend fun getAttributionId(): String? {
        return getService().getAttributionId()
    }

    override fun setToken(token: String) = getService().setToken(token)

    override fun reset() = getService().reset()

    override fun isAvailable(): Boolean = getService().isAvailable()

    override fun flush() = getService().flush()

    override fun pause() = getService().pause()

    override fun reportPurchase(
        productInfo: ProductInfo,
        orderId: String,
        thirdPartyOrderId: String
    ) = getService().reportPurchase(productInfo, orderId, thirdPartyOrderId)

    override fun reportOrder(orderInfo: ReportOrderInfo) =
        getService().reportOrder(orderInfo)
}
