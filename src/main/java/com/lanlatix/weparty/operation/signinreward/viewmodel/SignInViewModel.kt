/*
 * Loads the daily sign-in rewards, either from values the caller already has or from SignInApi,
 * marks which day counts as today, and flags the last day as the big surprise. Sign-in then
 * updates that same list in place. Both calls share isSignIn and rewardsInfoList, so signIn only
 * marks a day if getDailySignInRewards has filled the list first. Each call returns a new
 * ObservableLiveData that its coroutine sets once, while observeFlag publishes the signed-in state
 * to observers.
 */
package com.lanlatix.weparty.operation.signinreward.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.live.flag.BooleanLiveSource
import app.user.api2.SignInApi
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.operation.signinreward.data.DailySignInRewardsInfo
import com.lanlatix.weparty.module.operation.signinreward.data.SignInStatus
import kotlinx.coroutines.launch
import platform.ApiResult
import platform.ServerError

class SignInViewModel : BaseViewModel(), BooleanLiveSource {
    /**
     * Lazy, so the network service is looked up only on the first request.
     */
    private val signInHttpServiceLazy =
        lazy { App.instance.networkService.getService(SignInApi::class.java) }

    private val signInRewardHttpService: SignInApi
        get() = signInHttpServiceLazy.value

    private var isSignIn = false
    /**
     * Cleared and refilled on each load; signIn swaps single entries for copies.
     */
    private var rewardsInfoList = mutableListOf<DailySignInRewardsInfo>()

    private val signInStatusLiveData = MutableLiveData<Boolean>()

    override fun observeFlag(): MutableLiveData<Boolean> {
        return signInStatusLiveData
    }

    fun getDailySignInRewards(
        initIsSignIn: Boolean?,
        initRewardList: List<DailySignInRewardsInfo>?
    ): LiveData<ApiResult<SignInData>> {
        val liveData = ObservableLiveData<ApiResult<SignInData>>()
        viewModelScope.launch {
            // 先判断看有没有缓存的数据
            if (initIsSignIn == null || initRewardList == null || initRewardList.isEmpty()) {
                val result = signInRewardHttpService.getDailySignInRewards()
                AppLogger.logResult("tag_operation_sign_in_reward", "getDailySignInRewards", result)
                when (result) {
                    is ApiResult.Success -> {
                        val dailyRes = result.response.data
                        // A Success with null data counts as not signed in, with no rewards.
                        isSignIn = dailyRes?.isSignIn ?: false
                        rewardsInfoList.clear()
                        rewardsInfoList.addAll(dailyRes?.rewardsInfoList?.toList() ?: emptyList())
                    }
                    is ApiResult.Failure -> {
                        // On failure the state is reset and false is published before the failure
                        // is passed on.
                        isSignIn = false
                        rewardsInfoList.clear()
                        observeFlag().setLiveValue(isSignIn)
                        liveData.setLiveValue(result)
                        // Returning here skips the today and big-surprise marking below.
                        return@launch
                    }
                }
            } else {
                // 有缓存的数据拿缓存数据
                isSignIn = initIsSignIn
                rewardsInfoList.clear()
                rewardsInfoList.addAll(initRewardList)
            }
            // 标记已签到/今日可签到的是哪天
            if (isSignIn) {
                // These flags are set on the stored objects, which may be the caller's own
                // entries. For statuses [signed, signed, unsigned], signed in marks index 1; not
                // signed marks index 2.
                rewardsInfoList.findLast { it.status == SignInStatus.SIGNED_IN.status }?.today =
                    true
            } else {
                rewardsInfoList.firstOrNull { it.status == SignInStatus.UN_SIGNE_IN.status }?.today =
                    true
            }
            // 标记最后一天为大惊喜
            rewardsInfoList.lastOrNull()?.bigSurprise = true
            observeFlag().setLiveValue(isSignIn)
            // SignInData holds the view model's own list object, not a copy.
            liveData.setLiveValue(ApiResult.Success(SignInData(isSignIn, rewardsInfoList)))
        }
        return liveData
    }

    fun signIn(): LiveData<ApiResult<List<DailySignInRewardsInfo>>> {
        val liveData = ObservableLiveData<ApiResult<List<DailySignInRewardsInfo>>>()
        viewModelScope.launch {
            val result = signInRewardHttpService.signIn()
            AppLogger.logResult("tag_operation_sign_in_reward", "signIn", result)
            when (result) {
                is ApiResult.Success -> {
                    // Only a data value of true counts as success; false or null becomes a
                    // ServerError failure.
                    if (result.response.data == true) {
                        // Marks the first unsigned day as today and as signed in.
                        val index =
                            rewardsInfoList.indexOfFirst { it.status == SignInStatus.UN_SIGNE_IN.status }
                        // With an empty list, nothing is marked, but success is still reported.
                        if (index >= 0) {
                            rewardsInfoList[index] =
                                rewardsInfoList[index].copy(status = SignInStatus.SIGNED_IN.status, today = true)
                        }
                        isSignIn = true
                        observeFlag().setLiveValue(true)
                        liveData.setLiveValue(ApiResult.Success(rewardsInfoList))
                    } else {
                        liveData.setLiveValue(ApiResult.Failure(ServerError()))
                    }
                }
                is ApiResult.Failure -> liveData.setLiveValue(result)
            }
        }
        return liveData
    }
}
