package com.lanlatix.weparty.module.attribution

import com.lanlatix.frame.aab.BaseService
import app.payment.model.ProductInfo
import app.payment.model.ReportOrderInfo

/**
 * Attribution contract that AttributionModule both implements and forwards to. getAttributionId is
 * suspend, so it must be called from a coroutine.
 */
interface IAttributionService: BaseService<IAttributionService> {

    /**
     * 初始化归因系统
     */
    fun initialize()

    /**
     * 开始归因
     */
    fun start()

    /**
     * 事件上报
     * @param name 事件名称
     * @param map 事件参数
     */
    fun reportEvent(name: String, map: Map<String, Any>?)

    /**
     * 获取归因 ID
     */
    suspend fun getAttributionId(): String?

    /**
     * 设置归因 Token
     * @param token 归因 Token
     */
    fun setToken(token: String)

    /**
     * 重置归因系统
     */
    fun reset()

    /**
     * 检查归因系统是否可用
     */
    fun isAvailable(): Boolean

    /**
     * 刷新归因数据
     */
    fun flush()

    /**
     * 暂停归因
     */
    fun pause()

    /**
     * 上报内购订单
     * @param productInfo 商品信息
     * @param orderId 订单 ID
     * @param thirdPartyOrderId 第三方订单 ID
     */
    fun reportPurchase(productInfo: ProductInfo, orderId: String, thirdPartyOrderId: String)

    /**
     * 上报支付完成订单
     * @param orderInfo 订单信息
     */
    fun reportOrder(orderInfo: ReportOrderInfo)
}
