package com.lanlatix.weparty.gift.treasure.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.gift.data.PacketGrabRecordRes
import com.lanlatix.weparty.gift.treasure.treasureGiftManager
import com.lanlatix.weparty.module.gift.data.GrabGiftTreasureRes
import com.lanlatix.weparty.module.gift.data.TreasurePackageInfo
import kotlinx.coroutines.launch
import platform.ApiResult

/** The treasure gift screens' calls on [treasureGiftManager], each answered on the LiveData it returns. */
class TreasureGiftViewModel : BaseViewModel() {

    /** The treasure gifts waiting in the room [roomId]. */
    fun getTreasurePackages(roomId: Long): LiveData<ApiResult<List<TreasurePackageInfo>>> = call { treasureGiftManager.getTreasurePackages(roomId) }

    /** Opens the treasure gift [redPacketId] of the room [roomId]. */
    fun grabTreasureGift(redPacketId: String, roomId: Long): LiveData<ApiResult<GrabGiftTreasureRes>> = call { treasureGiftManager.grabTreasureGift(redPacketId, roomId) }

    /** Who opened the treasure gift [redPacketId] and what each got. */
    fun getGrabRecords(redPacketId: String, roomId: Long): LiveData<ApiResult<PacketGrabRecordRes>> = call { treasureGiftManager.sendTreasureGift(redPacketId, roomId) }

    fun getTreasureRule(key: String): LiveData<ApiResult<String>> = call { treasureGiftManager.fetchTreasureRule(key) }

    private fun <T> call(block: suspend () -> T): LiveData<T> {
        val result = ObservableLiveData<T>()
        scope.launch { emit(result, block()) }
        return result
    }
}
