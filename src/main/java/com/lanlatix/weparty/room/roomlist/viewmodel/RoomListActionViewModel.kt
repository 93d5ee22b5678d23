/*
 * Produces one-shot home prompts as events. getHomeAction runs in viewModelScope and first
 * consumes any pending new-user invite stored in AppPref, then fetches the sign-in config. Each
 * result is posted on its own EventLiveData, and invite failures are shown as toasts.
 */
package com.lanlatix.weparty.room.roomlist.viewmodel

import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.storage.AppPref
import kotlinx.coroutines.launch
import platform.ApiResult as Result
import app.level.log.ToastHelper

class RoomListActionViewModel : BaseViewModel() {

    val newUserGiftAction = EventLiveData<ShowNewUserGiftAction>()
    val signInAction = EventLiveData<ShowSignInAction>()
    // 内部玩法新用户拉新
    val newUserInviteRewardAction = EventLiveData<ShowNewUserInviteRewardAction>()

    /**
     * Loading state is set from outside through setLoading, not by getHomeAction.
     */
    val loading = EventLiveData<Boolean>()

    fun setLoading(isLoading: Boolean) {
        postLiveData(loading, isLoading)
    }

    fun getHomeAction() {
        viewModelScope.launch {
            val appPref = AppPref
            // 内部玩法新用户拉新
            if (appPref.hasNewUserInvite) {
                // The flag and code are cleared before the fetch, so a stored invite is tried at
                // most once, even if the request fails.
                appPref.hasNewUserInvite = false
                val inviteCode = appPref.newUserInviteCode
                appPref.newUserInviteCode = ""
                val isTeamInvite = appPref.isTeamInvite
                // A non-team invite fetches reward info. A team invite uses the same code to fetch
                // the leader's user info.
                if (!isTeamInvite) {
                    val rewardInfo = OperationModule.fetchNewUserInviteReward(inviteCode)
                    if (rewardInfo is Result.Success) {
                        // This event carries only the reward, so leaderInfo stays null.
                        postLiveData(
                            newUserInviteRewardAction,
                            ShowNewUserInviteRewardAction(newUserInviteReward = rewardInfo.data, isTeamInvite = isTeamInvite)
                        )
                    } else if (rewardInfo is Result.Failure) {
                        ToastHelper.showToastText(rewardInfo.error.msg)
                    }
                } else {
                    val userInfo = OperationModule.fetchUserInfo(inviteCode)
                    if (userInfo is Result.Success) {
                        // This event carries only the leader info, so newUserInviteReward stays
                        // null.
                        postLiveData(
                            newUserInviteRewardAction,
                            ShowNewUserInviteRewardAction(leaderInfo = userInfo.data, isTeamInvite = isTeamInvite)
                        )
                    }
                    if (userInfo is Result.Failure) {
                        ToastHelper.showFailureResult(userInfo)
                    }
                }
            }

            // This runs after the invite branch finishes, whatever its result. A null config posts
            // nothing.
            val signInData = OperationModule.fetchConfig()
            if (signInData != null) {
                signInData.showDialog = signInData.showDialog
                postLiveData(signInAction, ShowSignInAction(signInData))
            }
        }
    }
}
