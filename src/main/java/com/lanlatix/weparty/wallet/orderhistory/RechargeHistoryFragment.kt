/*
 * Plugs recharge records, of type UserRechargeRecordInfo, into RecordHistoryFragment: the view
 * model fetches them on first load and on each pull to refresh, and each becomes one
 * RechargeHistoryListItemData row drawn by RechargeHistoryItemViewBinder.
 */
package com.lanlatix.weparty.wallet.orderhistory

import app.order.history.RechargeHistoryListItemData
import app.payment.model.UserRechargeRecordInfo
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.wallet.R
import wallet.adapter.RechargeHistoryItemViewBinder

/** Lists the user's recharges. */
class RechargeHistoryFragment : RecordHistoryFragment<UserRechargeRecordInfo>(R.layout.fragment_recharge_history) {

    override fun registerRow(adapter: MultiTypeAdapter) = adapter.register(RechargeHistoryListItemData::class.java, RechargeHistoryItemViewBinder())

    override fun loadRecords() = walletViewModel.fetchRechargeRecords()

    override fun records() = walletViewModel.getRechargeRecords()

    override fun rowOf(record: UserRechargeRecordInfo) = RechargeHistoryListItemData(record)
}
