package app.order.history

import app.payment.model.UserCoinConsumeRecordInfo

/**
 * 金币消费历史列表数据类
 * @property consumeRecordInfo 用户金币消费记录信息
 */
data class ConsumptionHistoryListItemData(
    val consumeRecordInfo: UserCoinConsumeRecordInfo,
) : HistoryItem()
