/*
 * Tracks one room's rocket state: the current level, the points toward the next level, and
 * per-level reward and limited-gift tables. It exposes that state to the UI as LiveData.
 * getRocketInfo fills levelInfoMap, levelRewardMap and levelGiftMap from the server and posts the
 * level with its progress percentage. Callbacks from rocketManager, registered in init and removed
 * in onCleared, later move the points or level, but only for the stored roomId. updateLevel reads
 * only the cached reward and gift maps, so it posts empty data until getRocketInfo has succeeded.
 */
package com.lanlatix.weparty.game.rocket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback2.RocketCallback
import bridge.GameBridge
import bridge.RocketInfoState
import app.rocket.data.RocketKingUserInfo
import app.rocket.data.RocketRankUserInfo
import app.rocket.data.RocketRewardIssueNotify
import app.rocket.data.RocketUpgradeNotify
import app.rocket.data.RocketUserRewardInfo
import app.rocket.data.RocketWeekRankInfo
import app.rocket.model.RocketLevelInfo
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.game.rocket.manager.IRocketManager
import com.lanlatix.weparty.game.rocket.manager.rocketManager
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import kotlinx.coroutines.launch
import platform.ApiResult

class RocketViewModel : BaseViewModel(), GameBridge, RocketCallback {

    /**
     * Filters incoming stats and upgrade callbacks by room; it stays 0 until getRocketInfo sets
     * it.
     */
    var roomId : Long = 0L
    private var currentPoints : Long = 0L
    /**
     * Copied from getReward; when true, level changes also reload top users and repost the cached
     * rewards and gifts.
     */
    var autoRefresh : Boolean = false
    private var level : RocketLevel = RocketLevel.LEVE1

    /**
     * Keyed by level number and replaced as a whole on each successful load; calculateProgress
     * reads the current level's entry and the one below it.
     */
    private var levelInfoMap: Map<Int, RocketLevelInfo> = HashMap()

    val levelCountLiveData : LiveData<Int> = MutableLiveData()

    override val levelAndScoreLiveData: LiveData<Pair<RocketLevel, Int>> = MutableLiveData<Pair<RocketLevel, Int>>()

    val rewardDetailsLiveData : LiveData<Map<Int, List<RewardDetailData>>> =
        MutableLiveData<Map<Int, List<RewardDetailData>>>()

    val giftsLiveData : LiveData<List<RoomLimitTimeGiftData>> =
        MutableLiveData<List<RoomLimitTimeGiftData>>()

    val topUsersLiveData : LiveData<Map<Int, RocketRankUserInfo>> =
        MutableLiveData<Map<Int, RocketRankUserInfo>>()

    override val rocketInfoLiveData : ObservableData<RocketUpgradeNotify> = EventLiveData()

    override val notifyLiveData: ObservableData<RocketRewardIssueNotify> = EventLiveData()

    val rocketListLiveData : ObservableData<List<RocketKingUserInfo>> = EventLiveData()
    val singleRocketLiveData :  ObservableData<RocketKingUserInfo?> = EventLiveData()
    val kingListLiveData : ObservableData<List<RocketKingUserInfo>> = EventLiveData()

    /**
     * Maps level to (rank to rewards), while levelGiftMap maps level to gifts; both are rebuilt
     * from scratch in getRocketInfo.
     */
    private val levelRewardMap = HashMap<Int, Map<Int, List<RewardDetailData>>>()
    private val levelGiftMap = HashMap<Int, List<RoomLimitTimeGiftData>>()

    init {
        // The matching removeListener in onCleared stops the manager from calling back into a
        // cleared view model.
        rocketManager.addListener(this)
    }

    // 当前等级内的进度百分比(0-100)
    private fun calculateProgress(): Int {
        // Progress runs from the previous level's coin threshold (0 for the lowest level) to this
        // level's. Example: preCoins 1000, coins 3000, currentPoints 1500 gives delta 2000, v 500,
        // 500*100/2000 = 25. Points below preCoins give 0 and points past coins are capped at 100.
        // A missing entry or a zero delta returns 0 before any division.
        val info = levelInfoMap[level.level] ?: return 0
        val current = info.coins
        val preCoins = levelInfoMap[level.level - 1]?.coins ?: 0L
        val delta = current - preCoins
        if (delta == 0L) {
            return 0
        }
        var value : Long = 0
        if (currentPoints >= preCoins) {
            val v = currentPoints - preCoins
            value = (v * 100) / delta
        }
        return if (value <= 100) value.toInt() else 100
    }

    private fun getRocketTopUser(level: RocketLevel) {
        // Users are indexed by rank, so a later user with the same rank overwrites an earlier one;
        // on a non-success result topUsersLiveData keeps its old value.
        viewModelScope.launch {
            val result = rocketManager.getLevelRewards(level)
            if (result is ApiResult.Success) {
                val map = HashMap<Int, RocketRankUserInfo>()
                for (user in result.data) {
                    map[user.rank] = user
                }
                postLiveData(topUsersLiveData, map)
            }
        }
    }

    fun getRocketRewardInfoByLevel(level: RocketLevel, liveData: ObservableLiveData<ApiResult<RocketUserRewardInfo>> ) {
        viewModelScope.launch {
            // The raw result, failures included, goes to the caller-supplied LiveData.
            val result = rocketManager.getLevelDetail(level)
            postLiveData(liveData,result)
        }
    }


    override fun updateLevel(level: RocketLevel,loadData: Boolean,isSelect : Boolean) {
        // isSelect forces a repost even when the level is unchanged, which onRocketLevelChanged
        // relies on.
        if (isSelect || this.level != level) {
            this.level = level
            postLiveData(levelAndScoreLiveData, level to calculateProgress(), false)
            if (loadData) {
                getRocketTopUser(level)
                // Falls back to an empty map or list when the level has no cached entry, for
                // example before getRocketInfo has finished.
                postLiveData(rewardDetailsLiveData, levelRewardMap[level.level] ?: HashMap())
                postLiveData(giftsLiveData, levelGiftMap[level.level] ?: emptyList())
            }
        }
    }

    override fun onRocketLevelChanged(level: RocketLevel) {
        updateLevel(level,autoRefresh,true)
    }

    override fun onCleared() {
        super.onCleared()
        rocketManager.removeListener(this)
    }

    /**
     * Each call returns a new LiveData that is filled once the request completes, so callers must
     * observe the returned instance.
     */
    fun getLaunchPadEffectPath(): LiveData<ApiResult<String>> {
        val liveData = ObservableLiveData<ApiResult<String>>()
        viewModelScope.launch {
            val result = rocketManager.getRulesUrl()
            postLiveData(liveData, result)
        }
        return liveData
    }

    override fun getRocketLaunchEffectPath(level: RocketLevel): LiveData<ApiResult<String>> {
        val liveData = ObservableLiveData<ApiResult<String>>()
        viewModelScope.launch {
            val result = rocketManager.getLevelUrl(level)
            postLiveData(liveData, result)
        }
        return liveData
    }

    fun getLaunchPadRocketEffectPath(level: RocketLevel): LiveData<ApiResult<String>> {
        val liveData = ObservableLiveData<ApiResult<String>>()
        viewModelScope.launch {
            val result = rocketManager.getLevelTip(level)
            postLiveData(liveData, result)
        }
        return liveData
    }

    /**
     * Unlike the other getters, this one answers synchronously without launching a coroutine.
     */
    fun getLevelEffectPath(level: RocketLevel) = rocketManager.getLevelName(level)

    fun getRocketKingList() : LiveData<ApiResult<RocketWeekRankInfo>>{
        val liveData = ObservableLiveData<ApiResult<RocketWeekRankInfo>>()
        viewModelScope.launch {
            val result = rocketManager.getRocketInfo()
            // On success, the rank list and the user's own rank are posted to their event streams
            // before the caller's LiveData gets the success.
            if (result is ApiResult.Success) {
                postLiveData(rocketListLiveData, result.data.rankList)
                postLiveData(singleRocketLiveData, result.data.myRank)
                postLiveData(liveData, ApiResult.Success(result.data))
            } else {
                postLiveData(liveData, result)
            }
        }
        return liveData
    }

    override fun getRocketInfo(roomId: Long, getReward: Boolean): LiveData<RocketInfoState?> {
        // These are stored before the request starts, so callbacks are already filtered by the new
        // room while it is in flight.
        this.roomId = roomId
        this.autoRefresh = getReward
        val liveData = ObservableLiveData<RocketInfoState?>()

        viewModelScope.launch {
            val result = rocketManager.getRocketProgress(roomId, getReward)
            if (result is ApiResult.Success) {
                val rocketLevelInfo = result.data
                // The level and points are set here, but progress is computed only after
                // levelInfoMap is replaced, so the thresholds match the new data.
                this@RocketViewModel.level = RocketLevel.fromLevel(rocketLevelInfo.currLevel)
                currentPoints = rocketLevelInfo.currValue
                val map = HashMap<Int, RocketLevelInfo>()
                for (levelInfo in rocketLevelInfo.levelInfo) {
                    map[levelInfo.level] = levelInfo
                }
                // Counts distinct level numbers; duplicate levels in the response collapse to the
                // last one.
                postLiveData(levelCountLiveData, map.size)
                levelInfoMap = map
                postLiveData(levelAndScoreLiveData, level to calculateProgress(), false)
                postLiveData(kingListLiveData,rocketLevelInfo.weekRankInfo)

                // 读取奖励数据和限时礼物
                val rewardInfo = rocketLevelInfo.rewardInfo
                // Clearing first stops levels missing from the new response from keeping stale
                // rewards or gifts.
                levelRewardMap.clear()
                levelGiftMap.clear()
                for (rocketLevelReward in rewardInfo) {
                    val rankMap = HashMap<Int, List<RewardDetailData>>()
                    for (rankReward in rocketLevelReward.rankInfo) {
                        rankMap[rankReward.rank] = rankReward.rewards
                    }
                    levelRewardMap[rocketLevelReward.level] = rankMap
                    val giftInfos = ArrayList<RoomLimitTimeGiftData>()
                    // A null limitGifts becomes an empty list.
                    giftInfos.addAll(rocketLevelReward.limitGifts ?: emptyList())
                    levelGiftMap[rocketLevelReward.level] = giftInfos
                }

                // 读取奖励
                if (getReward) {
                    // Looks up the server's currLevel directly rather than the converted level
                    // field.
                    val reward = levelRewardMap[rocketLevelInfo.currLevel]
                    postLiveData(rewardDetailsLiveData, reward ?: HashMap())
                    val gifts = levelGiftMap[rocketLevelInfo.currLevel]
                    postLiveData(giftsLiveData, gifts ?: emptyList())
                }
                postLiveData(liveData, RocketInfoState(rocketLevelInfo.isShow, level.level, calculateProgress()))
            } else if (result is ApiResult.Failure) {
                // Only a Failure posts null; any other non-success result posts nothing to the
                // returned LiveData.
                postLiveData(liveData, null)
            }
        }
        return liveData
    }

    override fun onRocketInfo(notify: RocketRewardIssueNotify) {
        postLiveData(notifyLiveData, notify, false)
    }

    override fun onRocketSelected(data: RocketUpgradeNotify) {
        // An upgrade in this room moves the display to the next level, capped at LEVE5. Example:
        // level 3 gives LEVE4; level 5 gives 6, which exceeds LEVE5's number, so it stays LEVE5.
        if (data.roomId == roomId) {
            val nextLevel = data.level+1
            val targetLevel = if(nextLevel <= RocketLevel.LEVE5.level) RocketLevel.fromLevel(nextLevel) else  RocketLevel.LEVE5
            updateLevel(targetLevel,autoRefresh)
        }
        // The notification check does not depend on the room match above, so upgrades from other
        // rooms can still be shown.
        if(IRocketManager.canShowRocketNotify(data)){
            postLiveData(rocketInfoLiveData,data,false)
        }
    }

    override fun onRocketStats(targetRoomId: Long, rocketId: Long, currentPoints: Long) {
        if (roomId == targetRoomId) {
            // Only the points change here; the level stays as it is, and progress is recomputed
            // against that level's thresholds.
            this.currentPoints = currentPoints
            postLiveData(levelAndScoreLiveData, level to calculateProgress(), false)
            if (autoRefresh) {
                getRocketTopUser(level)
            }
        }
    }
}
