/*
 * Builds the rocket reward list for one level. The level detail is fetched through rocketManager
 * inside viewModelScope, and its rank entries are sorted by rank. They are then flattened into
 * title, own-reward and per-rank rows, and the result is posted to a LiveData. The caller gets the
 * LiveData at once and observes the result later.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.rocket.manager.rocketManager
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveData
import platform.ApiResult as Result

class RocketRewardViewModel : BaseViewModel() {

    /**
     * Each call creates a fresh LiveData and starts a new fetch; nothing is cached between calls.
     */
    fun getRewardUserList(level: RocketLevel): LiveData<Result<List<RewardListItem>>> {
        val liveData = ObservableLiveData<Result<List<RewardListItem>>>()
        viewModelScope.launch {
            when (val r = rocketManager.getLevelDetail(level)) {
                is Result.Success -> {
                    val rankList = r.data.rankInfoList
                    // An empty ranking is reported as a failure carrying CommonDataNullError, not
                    // as an empty success list.
                    if (rankList.isEmpty()) {
                        emit(liveData, Result.Failure(CommonDataNullError()))
                        return@launch
                    }
                    val targetList = ArrayList<RewardListItem>()
                    // 切换到I/O线程执行sort
                    withContext(Dispatcher.instance.ioDispatcher()) {
                        // Sorts ascending by rank, so ranks 3, 1, 2 become 1, 2, 3.
                        val sortedRankList = rankList.sortedBy { it.rank }

                        // 填充奖励列表
                        targetList.add(RewardTitleItem(ResourceUtils.getString(R.string.game_rocket_reward_self_title)))
                        // The first entry matching the current uid supplies the own rows; a
                        // missing entry, null rewards or an empty list each add one NoRewardItem.
                        sortedRankList.firstOrNull { it.uid == ProfileModule.getCurrentUid() }?.rewards?.let {
                            if (it.isNotEmpty()) {
                                targetList.addAll(it.map { detail -> MyRewardItem(detail) })
                            } else {
                                targetList.add(NoRewardItem)
                            }
                        } ?: run {
                            targetList.add(NoRewardItem)
                        }
                        // Every entry, including the current user's, follows as a detail row. For
                        // example, a user with two rewards among three entries gives 1 + 2 + 3 = 6
                        // rows.
                        targetList.addAll(sortedRankList.map { detail ->
                            RewardDetailItem(detail)
                        })
                        emit(liveData, Result.Success(targetList))
                    }
                }
                is Result.Failure -> {
                    // A failed fetch is forwarded unchanged.
                    emit(liveData, r)
                }
            }
        }
        // Returned before the coroutine posts any value.
        return liveData
    }
}
