package com.lanlatix.weparty.operation.brironix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gift.wish.SendBriroNixRes
import app.network.response.BaseResponse
import app.room.listener2.RoomStateListener
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.operation.brironix.data.UserBriroNixInfo
import com.lanlatix.weparty.operation.brironix.manager.briroNixManager
import kotlinx.coroutines.launch
import platform.ApiResult
import java.util.HashMap

/**
 * The gift wish page's view model ("/operation/gift_wish"), over the gift-wish manager: a user's
 * wish, setting one's own wish, sending a gift to another's, and the wish statuses (by uid) that
 * the manager hears of while the page lives.
 */
class BriroNixViewModel : BaseViewModel(), RoomStateListener {

    val briroNixInfo: LiveData<ApiResult<UserBriroNixInfo>> = MutableLiveData()

    val briroNixStatus: LiveData<Map<Long, Int>> = MutableLiveData(emptyMap())

    init {
        briroNixManager.addBriroNixListener(this)
    }

    /** Loads [uid]'s wish from the server. */
    fun loadBriroNix(uid: Long) {
        viewModelScope.launch { briroNixInfo.send(briroNixManager.getUserBriroNixInfo(uid, false)) }
    }

    /** Sets the gifts [giftIds] as one's own wish, then reloads the wish of [uid] (one's own). */
    fun setBriroNix(uid: Long, giftIds: List<Long>, roomId: Long): LiveData<ApiResult<BaseResponse<Any>>> =
        MutableLiveData<ApiResult<BaseResponse<Any>>>().also { liveData ->
            viewModelScope.launch {
                val result = briroNixManager.queryBriroNixStatus(giftIds, roomId)
                if (result is ApiResult.Success) briroNixManager.refreshUserBriroNixInfo(uid)
                liveData.value = result
            }
        }

    /** Sends the wished gift [giftId] to [receiver] in the room [roomId]. */
    fun sendBriroNix(receiver: Long, roomId: Long, giftId: Long): LiveData<ApiResult<BaseResponse<SendBriroNixRes>>> =
        MutableLiveData<ApiResult<BaseResponse<SendBriroNixRes>>>().also { liveData ->
            viewModelScope.launch { liveData.value = briroNixManager.submitBriroNix(receiver, roomId, giftId) }
        }

    override fun updateCounts(counts: HashMap<Long, Int>) {
        briroNixStatus.send(briroNixStatus.value.orEmpty() + counts)
    }

    override fun onCleared() {
        briroNixManager.removeBriroNixListener(this)
        super.onCleared()
    }
}
