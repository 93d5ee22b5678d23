/*
 * Loads a user's medal wall through the medal wall manager, reshapes it into a fixed-slot list for
 * display and saves an edited slot list back. getMedalsWall publishes each result both to the
 * shared medalsWallData and to a per-call LiveData, and the mediator set up in init turns every
 * medalsWallData value into medalList. save splits the slot list at index 3 into best and other
 * medals and refreshes the local medal info only after a successful request.
 */
package com.lanlatix.weparty.medal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.network.response.BaseResponse
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.medal.manager.getMedalWallManager
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import kotlinx.coroutines.launch
import medal.model.UpdateUserNewMedalReq as UpdateUserMedalReq
import platform.ApiResult

class MedalWallViewModel : BaseViewModel() {

    /**
     * Exposed as read-only LiveData, and its values come only from getMedalsWall.
     */
    val medalsWallData: LiveData<ApiResult<UserMedalsWallRes>> = MutableLiveData<ApiResult<UserMedalsWallRes>>()
    val medalList = MediatorLiveData<List<MedalInfoData?>>()

    init {
        // 将 medalsWallData 的变化转换为 medalList 的更新
        medalList.addSource(medalsWallData) { result ->
            val combinedList = ArrayList<MedalInfoData?>()
            when (result) {
                is ApiResult.Success -> {
                    val bestList = result.data.bestMedals
                    val ordinaryList = result.data.otherMedals
                    // Best slots are padded to 3: with 1 best medal requiredCount is 2, adding two
                    // null slots, while more than 3 gives a negative count and repeat adds
                    // nothing, so usually 3 best plus 10 ordinary gives 13 slots.
                    var requiredCount = 3 - (bestList?.size ?: 0)
                    bestList?.forEach { combinedList.add(it) }
                    repeat(requiredCount) { combinedList.add(null) }

                    // 计算 ordinaryList 需要补位的数量
                    requiredCount = 10 - (ordinaryList?.size ?: 0)
                    ordinaryList?.forEach { combinedList.add(it) }
                    repeat(requiredCount) { combinedList.add(null) }
                }

                is ApiResult.Failure -> {
                    // 当请求失败时，填充 13 个空位
                    repeat(13) { combinedList.add(null) }
                }
            }
            emit(medalList, combinedList)
        }
    }

    /**
     * 获取勋章墙数据
     */
    fun getMedalsWall(
        uid: Long,
        cache: Boolean = false,
        showAll: Boolean = true
    ): LiveData<ApiResult<UserMedalsWallRes>> {
        val liveData = ObservableLiveData<ApiResult<UserMedalsWallRes>>()
        viewModelScope.launch {
            val result = getMedalWallManager().getMedalsWall(uid, cache, showAll)
            emit(
                medalsWallData,
                result
            )
            emit(
                liveData,
                result
            )
        }
        // Returned at once, and it gets a value only after the launched request finishes.
        return liveData
    }

    fun save(medalInfoList: List<MedalInfoData?>): LiveData<ApiResult<BaseResponse<Any>>> {
        val liveData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            // Slots 0 to 2 count as best and the rest as other; null padding is dropped, so empty
            // slots do not keep their positions.
            val bestList = medalInfoList.take(3).filterNotNull()
            val otherList = medalInfoList.drop(3).filterNotNull()
            val updateUserMedalRes = getMedalWallManager().sendMedalRequest(
                UpdateUserMedalReq(
                    bestList.map { it.medalId },
                    otherList.map { it.medalId }
                )
            )
            if (updateUserMedalRes is ApiResult.Success) {
                getMedalWallManager().updateMyMedalInfo(bestList, otherList)
            }
            emit(
                liveData,
                updateUserMedalRes
            )
        }
        return liveData
    }
}
