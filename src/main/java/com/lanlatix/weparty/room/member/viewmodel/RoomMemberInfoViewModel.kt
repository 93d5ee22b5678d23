/*
 * Builds the data for a room member's info card and passes on medal-wall updates. getMemberInfo
 * loads the room user first; on failure that result is sent and the coroutine stops, otherwise the
 * medal wall is fetched and a per-uid lookup decides room presence before one success is sent. The
 * view model registers as a medal listener when created and unregisters in onCleared.
 */
package com.lanlatix.weparty.room.member.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.medal.MedalWallListener
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.medal.MedalModule
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import platform.ApiResult as Result

class RoomMemberInfoViewModel : BaseViewModel(), MedalWallListener {

    val medalWall: LiveData<UserMedalsWallRes> = MutableLiveData()

    init {
        MedalModule.addMedalListener(this)
    }

    /**
     * MedalModule calls this for each loaded wall while registered, and the wall is forwarded to
     * medalWall observers.
     */
    override fun onMedalsWallLoaded(myMedalInfo: UserMedalsWallRes) {
        medalWall.send(myMedalInfo)
    }

    override fun onCleared() {
        super.onCleared()
        MedalModule.removeMedalListener(this)
    }

    /**
     * Each call returns a new live data that receives either the user-lookup Failure or one
     * Success card.
     */
    fun getMemberInfo(uid: Long): LiveData<Result<MedalCardInfo>> {
        val result = ObservableLiveData<Result<MedalCardInfo>>()
        viewModelScope.launch {
            val userInfo = when (val res = roomService.memberController.getRoomUser(uid)) {
                is Result.Success -> res.value
                is Result.Failure -> {
                    result.send(res)
                    null
                }
            } ?: return@launch

            // A failed medal fetch gives null here, so the card is still built without a wall.
            val medalWallInfo = fetchMedalWall(userInfo.uid)

            val userInThisRoomDeferred = async {
                val idSet = setOf(userInfo.uid)
                ProfileModule.fetchUserLevels(idSet)
            }

            val levelRes = userInThisRoomDeferred.await()
            // The member is in this room only when the looked-up value matches the current one
            val userInThisRoom = if (levelRes is Result.Success) {
                levelRes.value[userInfo.uid] == RoomModule.getRoomId()?.toLongOrNull()
            } else {
                false
            }

            result.send(Result.Success(MedalCardInfo(userInfo, medalWallInfo, userInThisRoom)))
        }
        return result
    }

    /**
     * Turns the module result into a nullable value and drops any failure detail.
     */
    suspend fun fetchMedalWall(uid: Long): UserMedalsWallRes? {
        val medalWall = MedalModule.fetchUserMedalsWall(uid, false, true)
        return when (medalWall) {
            is Result.Success -> {
                medalWall.value
            }
            is Result.Failure -> {
                null
            }
        }
    }
}
