package app.order.history

import app.payment.model.GoldGameCoinsConfigInfo

/**
 * 购买游戏币配置信息列表数据类
 * @property gameCoinsConfigInfo 游戏币配置信息
 */
data class ExchangeGameCoinsListItemData(
    val gameCoinsConfigInfo: GoldGameCoinsConfigInfo
) : ExchangeItem()
