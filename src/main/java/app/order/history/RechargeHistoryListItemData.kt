package app.order.history

import app.payment.model.UserRechargeRecordInfo

/**
 * 充值历史列表数据类
 * @property rechargeRecordInfo 用户充值记录信息
 */
data class RechargeHistoryListItemData(
    val rechargeRecordInfo: UserRechargeRecordInfo
) : HistoryItem()
