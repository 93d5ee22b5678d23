/*
 * Connects a red packet manager to UI observers. It registers itself as the manager's listener
 * when it is created and removes itself in onCleared, turning listener callbacks into LiveData and
 * event streams. Each repository call launches a coroutine on scope(), waits for one manager
 * request, unwraps the nested payload on success and posts an ApiResult. Some calls post to a
 * shared LiveData that keeps only the latest response, and others to a new LiveData returned to
 * the caller. Failures are passed on unchanged or rewritten by mapRedPacketError, depending on the
 * method.
 */
package com.lanlatix.weparty.game.redpacket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.game.data.RedPacketGrabNotify
import app.game.data.mapRedPacketError
import app.redpacket.RedPacketConfig
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.game.redpacket.manager.redPacketManager
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord
import com.lanlatix.weparty.module.game.data.RedPacketHistoryRecord
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import data.source.RedPacketRepository
import kotlinx.coroutines.launch
import platform.ApiResult
import platform.ServerError
import room.redpacket.RedPacketListener

/**
 * Plays both roles at once: UI code calls it as a RedPacketRepository, and the manager calls it
 * back as a RedPacketListener.
 */
class RedPacketViewModel : BaseViewModel(), RedPacketRepository, RedPacketListener {

    /**
     * Written only by onRedPacketOpened, so observers see nothing until the manager makes that
     * callback.
     */
    private val configLiveData = MutableLiveData<RedPacketConfig>()

    private val packetListLiveData = MutableLiveData<List<RedPacketInfo>>()

    /**
     * Carries (redPacketId, result) pairs from onGrabDialogDismissed and is exposed through
     * observeGrabResult, not observeRedPacketDismiss.
     */
    private val dismissEvent = EventLiveData<Pair<String, GrabDialogDismissResult>>()

    /**
     * Fed by onRedPacketSent and exposed through observeRedPacketDismiss.
     */
    private val grabNotifyEvent = EventLiveData<RedPacketGrabNotify?>()

    init {
        // Must stay paired with removeListener in onCleared; otherwise the manager keeps a
        // reference to a cleared model and keeps calling it.
        redPacketManager.addListener(this)
    }

    fun observeRedPacketConfig(): LiveData<RedPacketConfig> {
        return configLiveData
    }

    override fun onRedPacketOpened(config: RedPacketConfig) {
        configLiveData.send(config)
    }

    override fun onRedPacketsLoaded(packetList: List<RedPacketInfo>) {
        packetListLiveData.send(packetList)
    }

    override fun closeRedPacket(roomId: Long) {
        scope().launch {
            when (val result = redPacketManager.fetchRedPacket(roomId)) {
                is ApiResult.Success -> {
                    // A success wraps its payload twice, so result.data.data may be null; in that
                    // case an empty list is posted instead of a failure.
                    val newList = result.data.data?.redPackets ?: emptyList()
                    // Keep the local open state of the cached red packet in the refreshed queue
                    redPacketManager.getCachedRedPacketInfo()?.apply {
                        // Copies the cached packet's isMeOpen onto the entry with the same id. For
                        // example, if cached packet "a" is open and the new list is [a, b], then
                        // a.isMeOpen becomes true. If there is no cache or no match, the list is
                        // left unchanged.
                        newList.find { it.redPacketId == redPacketId }?.isMeOpen = isMeOpen
                    }
                    // Posts to packetQueueLiveData, which is the LiveData that
                    // observeRedPacketHistory returns.
                    observeRedPacketHistory().send(ApiResult.Success(newList))
                }
                is ApiResult.Failure -> {
                    observeRedPacketHistory().send(result)
                }
            }
        }
    }

    override fun onRedPacketSent(notify: RedPacketGrabNotify) {
        dispatch(observeRedPacketDismiss(), notify, false)
    }

    override fun observeRedPacketList(): LiveData<List<RedPacketInfo>> {
        return packetListLiveData
    }

    override fun observeGrabResult(): ObservableData<Pair<String, GrabDialogDismissResult>> {
        return dismissEvent
    }

    override fun observeRedPacketDismiss(): ObservableData<RedPacketGrabNotify?> {
        return grabNotifyEvent
    }

    override fun onGrabDialogDismissed(
        redPacketId: String,
        grabDialogDismissResult: GrabDialogDismissResult
    ) {
        dispatch(observeGrabResult(), Pair(redPacketId, grabDialogDismissResult), false)
    }

    /**
     * Written only by closeRedPacket, so a history observer sees the latest refreshed queue or the
     * latest failure.
     */
    private val packetQueueLiveData = MutableLiveData<ApiResult<List<RedPacketInfo>>>()

    private val grabRecordsLiveData =
        MutableLiveData<ApiResult<Pair<RedPacketInfo, List<RedPacketGrabRecord>>>>()

    override fun observeRedPacketHistory(): LiveData<ApiResult<List<RedPacketInfo>>> =
        packetQueueLiveData

    override fun observeGrabRecords(): LiveData<ApiResult<Pair<RedPacketInfo, List<RedPacketGrabRecord>>>> =
        grabRecordsLiveData

    private val historyLiveData = MutableLiveData<ApiResult<List<RedPacketHistoryRecord>>>()

    override fun observeHistoryRecords(): LiveData<ApiResult<List<RedPacketHistoryRecord>>> =
        historyLiveData


    override fun getRedPacketHistory(roomId: Long) {
        scope().launch {
            when (val result = redPacketManager.fetchRedPacketRecord(roomId)) {
                is ApiResult.Success -> {
                    val historyRecords = result.data.data?.redPacketRecords ?: emptyList()
                    historyRecords.forEach {
                        // Each record is given the requested roomId, which overwrites any roomId
                        // the response set.
                        it.roomId = roomId
                    }
                    observeHistoryRecords().send(ApiResult.Success(historyRecords))
                }
                is ApiResult.Failure -> {
                    observeHistoryRecords().send(result) // 失败
                }
            }
        }
    }

    override fun grabRedPacket(
        redPacketId: String,
        roomId: Long
    ): LiveData<ApiResult<RedPacketGrabRecord>> {
        // A new LiveData is created for each call, so concurrent grabs never overwrite each
        // other's results; the caller must observe the returned instance.
        val liveData = ObservableLiveData<ApiResult<RedPacketGrabRecord>>()
        scope().launch {
            when (val result = redPacketManager.fetchRedPacketByCode(redPacketId, roomId)) {
                is ApiResult.Success -> {
                    val grabRecord = result.data.data!!.grabRecord
                    liveData.send(
                        ApiResult.Success(grabRecord)
                    )

                }
                is ApiResult.Failure -> {
                    liveData.send(
                        ApiResult.Failure(mapRedPacketError(result.error))
                    )
                }
            }
        }
        return liveData
    }

    override fun getRedPacketGrabRecords(roomId: Long, redPacketId: String) {
        scope().launch {
            when (val result = redPacketManager.grabRedPacket(roomId, redPacketId)) {
                is ApiResult.Success -> {
                    val redPacketInfo = result.data.data?.redPacketInfo
                    val grabbedRecords = result.data.data?.grabRecord
                    // Both fields must be present. If either is null, a successful call is still
                    // reported as a generic ServerError failure.
                    if (redPacketInfo != null && grabbedRecords != null) {
                        observeGrabRecords().send(
                            ApiResult.Success(
                                redPacketInfo to grabbedRecords
                            )
                        )
                    } else {
                        observeGrabRecords().send(
                            ApiResult.Failure(ServerError())
                        )
                    }

                }
                is ApiResult.Failure -> {
                    // The manager's failure is passed through without mapping.
                    observeGrabRecords().send(result)
                }
            }
        }
    }

    override fun sendRedPacket(
        roomId: Long,
        coinValue: Int,
        grabNum: Int
    ): LiveData<ApiResult<String>> {
        val liveData = ObservableLiveData<ApiResult<String>>()
        // The balance check runs synchronously before any request. A balance of 50 with coinValue
        // 100 posts CurrencyNotSufficientError at once, and no coroutine is launched. An equal
        // balance passes.
        if (WalletModule.getBalance(Currency.Coin) < coinValue) {
            liveData.send(ApiResult.Failure(CurrencyNotSufficientError()))
            return liveData
        }
        scope().launch {
            when (val result = redPacketManager.fetchRedPacketHistory(roomId, coinValue, grabNum)) {
                is ApiResult.Success -> {
                    // Only the new packet's id is passed back to the caller; the rest of the
                    // response is dropped.
                    val redPacketId = result.data.data!!.redPacketId
                    liveData.send(
                        ApiResult.Success(redPacketId)
                    )
                }
                is ApiResult.Failure -> {
                    liveData.send(
                        ApiResult.Failure(mapRedPacketError(result.error))
                    )
                }
            }
        }
        return liveData
    }

    override fun onCleared() {
        super.onCleared()
        redPacketManager.removeListener(this)
    }

    override fun requestRedPacketConfig() {
        // Returns nothing itself; configLiveData changes only when the manager later calls
        // onRedPacketOpened.
        redPacketManager.requestRedPacketConfig()
    }
}
