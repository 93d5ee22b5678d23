package app.order.history

import app.payment.model.UserCurrencyRecordInfo

/**
 * 游戏币消费历史列表数据类
 * @property gameCoinsRecordInfo 游戏币消费记录信息
 */
data class GameCoinsConsumptionHistoryListItemData(
    val gameCoinsRecordInfo: UserCurrencyRecordInfo,
) : HistoryItem()
