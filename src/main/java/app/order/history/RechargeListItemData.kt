package app.order.history

import app.payment.model.ProductInfo

/**
 * 充值列表项
 * @property productInfo 商品信息（见 [ProductInfo]）
 */
data class RechargeListItemData(
    val productInfo: ProductInfo
) : RechargeItem()
