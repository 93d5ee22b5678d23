/*
 * Builds the rows for a rank reward screen from the rank service: a countdown header, one row per
 * reward, then a tips row. getRewardData fetches the data and picks the reward list,
 * buildRewardList assembles the rows, and the result goes to rewardLiveData, which is read through
 * getRewardLiveData.
 */
package com.lanlatix.weparty.rank.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import kotlinx.coroutines.launch
import rankapi.RankHttpService
import app.rank.model.RankListBase
import app.rank.model.RankRewardDetail
import app.rank.model.RankRewardItem
import app.rank.model.RankRewardRes
import app.rank.model.RankRewardTimeData
import app.rank.model.RankRewardTips
import app.network.response.BaseResponse
import platform.ApiResult as Result

class RankRewardViewModel : BaseViewModel() {

    /**
     * Holds the rows built for one rank type; each getRewardData call replaces the whole list.
     */
    private val rewardLiveData: MutableLiveData<List<RankListBase>> = MutableLiveData()

    /**
     * Created on first access, so the network service is looked up only when the first request is
     * made.
     */
    private val rankHttpService by lazy { App.instance.networkService.getService(RankHttpService::class.java) }

    /**
     * Runs in viewModelScope, so the request is cancelled with the view model; type 0 and type 2
     * map to their own lists and every other value falls back to party rewards.
     */
    fun getRewardData(type: Int) {
        viewModelScope.launch {
            val res = rankHttpService.getRankReward()
            val localTime = System.currentTimeMillis() / 1000
            if (res is Result.Success) {
                // Unchecked cast: the success payload is taken to be a BaseResponse wrapping
                // RankRewardRes.
                val response = res.data as BaseResponse<RankRewardRes>
                // A success with no data still posts an empty list, then leaves the coroutine
                // early.
                val rewardRes = response.data ?: run {
                    rewardLiveData.postList(listOf())
                    return@launch
                }
                // The reward list shown depends on the rank type
                when (type) {
                    0 -> {
                        rewardLiveData.postList(
                            buildRewardList(
                                rankType = type,
                                remainingTime = rewardRes.remainingTime,
                                list = rewardRes.topGiferRewards
                            )
                        )
                    }

                    2 -> {
                        rewardLiveData.postList(
                            buildRewardList(
                                rankType = type,
                                remainingTime = rewardRes.remainingTime,
                                list = rewardRes.topStarRewards
                            )
                        )
                    }

                    else -> {
                        rewardLiveData.postList(
                            buildRewardList(
                                rankType = type,
                                remainingTime = rewardRes.remainingTime,
                                list = rewardRes.topPartyRewards
                            )
                        )

                    }
                }
            } else {
                // Any result other than Success replaces the rows with an empty list.
                rewardLiveData.postList(listOf())
            }
        }
    }

    /**
     * Row order is fixed: the time header, then rewards in server order, then tips; a null list
     * yields only header and tips, so three rewards give five rows and none give two.
     */
    private fun buildRewardList(rankType: Int, remainingTime: Long, list: List<RankRewardItem>?): List<RankListBase> {
        val result = mutableListOf<RankListBase>()
        // The header stores both the server's remaining time and the moment, in seconds, that the
        // rows were built.
        result.add(
            RankRewardTimeData(
                remainingTime = remainingTime,
                currentTimeS = System.currentTimeMillis() / 1000
            )
        )
        result.addAll(
            list?.map {
                RankRewardDetail(rewardItem = it)
            } ?: emptyList()
        )
        result.add(
            RankRewardTips(type = rankType)
        )
        return result
    }

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    fun getRewardLiveData(): MutableLiveData<List<RankListBase>> {
        return rewardLiveData
    }
}
