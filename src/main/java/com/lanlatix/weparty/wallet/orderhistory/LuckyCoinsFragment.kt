/*
 * Plugs lucky-coin records into RecordHistoryFragment: each load and each pull to refresh asks for
 * page 1 with PAGE_SIZE records, and every record returned becomes one LuckyCoinsHistoryListData
 * row.
 */
package com.lanlatix.weparty.wallet.orderhistory

import app.order.history.LuckyCoinsHistoryListData
import app.payment.model.UserCurrencyRecordInfo
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.wallet.R
import wallet.adapter.LuckyCoinsItemViewBinder

/** Lists the first page of lucky coin records. */
class LuckyCoinsFragment : RecordHistoryFragment<UserCurrencyRecordInfo>(R.layout.fragment_lucky_coins_history) {

    override fun registerRow(adapter: MultiTypeAdapter) = adapter.register(LuckyCoinsHistoryListData::class.java, LuckyCoinsItemViewBinder())

    /**
     * Load more is turned off in the base fragment, so records past the first 50 are never
     * requested.
     */
    override fun loadRecords() = walletViewModel.loadLuckyCoinsList(1, PAGE_SIZE)

    override fun records() = walletViewModel.getLuckyCoinsHistory()

    override fun rowOf(record: UserCurrencyRecordInfo) = LuckyCoinsHistoryListData(record)
}

private const val PAGE_SIZE = 50
