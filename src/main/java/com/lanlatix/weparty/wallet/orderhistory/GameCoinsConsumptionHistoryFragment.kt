/*
 * Fills RecordHistoryFragment's four hooks for game-coin records: the view model loads them on
 * first load and on each pull to refresh, and each record becomes one
 * GameCoinsConsumptionHistoryListItemData row drawn by GameCoinsRecordAdapter.
 */
package com.lanlatix.weparty.wallet.orderhistory

import app.order.history.GameCoinsConsumptionHistoryListItemData
import app.payment.model.UserCurrencyRecordInfo
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.wallet.R
import wallet.adapter.GameCoinsRecordAdapter

/** Lists the game coins gained and spent. */
class GameCoinsConsumptionHistoryFragment : RecordHistoryFragment<UserCurrencyRecordInfo>(R.layout.fragment_game_coin_consumption_history) {

    override fun registerRow(adapter: MultiTypeAdapter) = adapter.register(GameCoinsConsumptionHistoryListItemData::class.java, GameCoinsRecordAdapter())

    override fun loadRecords() = walletViewModel.loadGameCoinsRecords()

    override fun records() = walletViewModel.getGameCoinsRecords()

    /**
     * Wraps the record as it is; no field is read here.
     */
    override fun rowOf(record: UserCurrencyRecordInfo) = GameCoinsConsumptionHistoryListItemData(record)
}
