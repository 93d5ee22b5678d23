package app.order.history

import app.payment.model.GoldDiamondConfigInfo

/**
 * 兑换列表项
 * @property diamondConfigInfo 兑换钻石配置信息（见 [GoldDiamondConfigInfo]）
 */
data class ExchangeListItemData(
    val diamondConfigInfo: GoldDiamondConfigInfo
) : ExchangeItem()
