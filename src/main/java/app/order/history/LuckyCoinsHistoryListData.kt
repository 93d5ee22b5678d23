package app.order.history

import app.payment.model.UserCurrencyRecordInfo

/**
 * 幸运币历史列表数据类
 */
data class LuckyCoinsHistoryListData(
    val luckyCoinsInfo: UserCurrencyRecordInfo
) : HistoryItem()
