/*
 * Connects the danmaku manager to the room UI by registering itself as a listener on construction
 * and turning incoming notifies and local text into events for observers. Loads the remaining SVIP
 * count, and sends messages after resolving a room id from the channel host. Send outcomes are
 * reported through a live data the caller supplies.
 */
package com.lanlatix.weparty.room.danmaku

import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.room.danmaku.data.RoomDanmakuChatNotify as DanmakuChatNotify
import com.lanlatix.weparty.room.danmaku.manager.danmakuManager
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import app.danmaku.DanmakuListener
import platform.ApiResult as Result

class DanmakuViewModel : BaseViewModel(), DanmakuListener {

    val countLiveData: ObservableData<Int> = EventLiveData()

    val notifyLiveData: ObservableData<DanmakuChatNotify> = EventLiveData()

    val messageLiveData: ObservableData<String> = EventLiveData()

    /**
     * Registration and scrolling start here and are undone in onCleared, so both span the view
     * model's whole lifetime.
     */
    init {
        danmakuManager.addListener(this)
        danmakuManager.startScrolling()
    }

    override fun onDanmakuReceived(notify: DanmakuChatNotify) {
        postLiveData(notifyLiveData, notify, false)

    }

    override fun onCleared() {
        super.onCleared()
        danmakuManager.removeListener(this)
        danmakuManager.stopScrolling()
    }

    override fun showDanmakuText(message: String) {
        emit(messageLiveData, message)
    }

    fun getDanmakuInfo() {
        viewModelScope.launch {
            // On success this posts remainingSvipNum, or 0 when the value or the field is null. On
            // failure an earlier count is left in place.
            when (val result = danmakuManager.fetchNextDanmaku()) {
                is Result.Success -> emit(countLiveData, result.value?.remainingSvipNum ?: 0)
                is Result.Failure -> {
                    // Only fall back to zero when no count has been loaded yet
                    if (countLiveData.value == null) {
                        emit(countLiveData, 0)
                    }
                }
            }
        }
    }

    fun sendDanmaku(liveData: ObservableLiveData<Result<Any>>, message: String) {
        viewModelScope.launch {
            // The owner uid from the channel host is used as the room id passed to sendDanmaku.
            val roomIdResult = roomService.channelHost.fetchOwnerUid()
            if (roomIdResult is Result.Failure) {
                // A failure is forwarded to the caller's live data as it is, and no message is
                // sent.
                emit(liveData, roomIdResult)
                return@launch
            }
            val roomId = (roomIdResult as Result.Success<Long>).value

            val result = danmakuManager.sendDanmaku(roomId, message)
            // The send result, success or failure, goes to the same caller-supplied live data.
            emit(liveData, result)
        }
    }
}
