/*
 * Loads leaderboard data for a rank screen and publishes it through LiveData, along with a flag
 * for whether a game tab should be shown. Each fetch runs in viewModelScope and calls the rank
 * HTTP service. It numbers entries by their position in the returned list and posts a converted
 * RankListResult to rankData. The general rank path also gathers every uid it shows, runs two
 * profile lookups at the same time, and attaches their results to the entries before posting. When
 * a request fails, either fetch posts the last list again with visible set to false instead of
 * clearing it.
 */
package com.lanlatix.weparty.rank.viewmodel

import rankapi.RankHttpService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.response.BaseResponse
import app.rank.model.BoardInfo
import app.rank.model.RankListRequest
import app.rank.model.RankListRes
import app.rank.model.RankListResult
import app.rank.model.toRewardInfo
import com.lanlatix.frame.log.logPayloadTrace
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import platform.ApiResult

class RankListViewModel: BaseViewModel() {

    /**
     * Both fetch methods post here, and observers receive one of three things: a converted list,
     * an empty RankListResult when the response body carries no data, or the previous list hidden
     * after a failure.
     */
    val rankData: MutableLiveData<RankListResult> = MutableLiveData()

    /**
     * Posted true only when the game-tab switch entry exists and its show flag is true.
     */
    val gameTabEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Lazy, so the service is looked up on the first fetch rather than when the view model is
     * built.
     */
    private val rankHttpService: RankHttpService by lazy {
        App.instance.networkService.getService(RankHttpService::class.java)
    }

    fun getGameTabState() {
        viewModelScope.launch {
            val map = GameModule.queryGameInfos(listOf(DecorType.GAME_TAB_SWITCH.value))
            val info = map[DecorType.GAME_TAB_SWITCH.value]
            // info is null when the returned map lacks the key, and comparing with == true treats
            // both null and false as disabled.
            if (info?.show == true) {
                updateLiveData(gameTabEnabled, true)
            } else {
                updateLiveData(gameTabEnabled, false)
            }
        }
    }

    fun getGameRankList(range: Int,
                        type: Int,
                        boardTimestamp: Long,
                        boardDate: String
    ) {
        val boardTime = TimeUtils.formatTimestamp(boardTimestamp)
        viewModelScope.launch {
            // Only range goes into BoardInfo here, and type appears only in the log line.
            val result = rankHttpService.fetchGameRankList(RankListRequest(BoardInfo(range), boardTime, boardDate))
            logPayloadTrace(
                "tag_rank",
                "getGameRankList, range:$range, type:$type, boardTime:$boardTime, boardDate:$boardDate", result
            )
            when (result) {
                is ApiResult.Success -> {
                    // Null inner data means the call succeeded but returned no board, and that
                    // case posts an empty list.
                    val rankData = (result.data as BaseResponse<RankListRes?>).data
                    if (rankData != null) {
                        // manualRank is the 1-based position in the server's order, so the third
                        // item gets 3. If the user's own uid appears in the list, that number is
                        // also copied to mineRankInfo.
                        rankData.rankList.forEachIndexed { index, rankItem ->
                            rankItem.manualRank = index + 1
                            if (rankData.mineRankInfo?.uid == rankItem.uid) {
                                rankData.mineRankInfo?.manualRank = rankItem.manualRank
                            }
                        }
                        updateLiveData(this@RankListViewModel.rankData, rankData.toRewardInfo())
                    } else {
                        updateLiveData(this@RankListViewModel.rankData, RankListResult(arrayListOf()))
                    }
                }
                is ApiResult.Failure -> {
                    // No local rankData exists in this branch, so this reads the LiveData property
                    // and reuses the last posted list, or an empty one if nothing was posted yet.
                    val rankResult = rankData.value
                    val rankList = rankResult?.rankList ?: arrayListOf()
                    updateLiveData(this@RankListViewModel.rankData, RankListResult(rankList).apply {
                        visible = false
                    })
                }
            }
        }
    }

    fun getRankList(range: Int,
                    type: Int,
                    time: Int,
                    boardTimestamp: Long,
                    boardDate: String
    ) {
        viewModelScope.launch {
            val boardTime = TimeUtils.formatTimestamp(boardTimestamp)
            // Unlike the game board, BoardInfo here receives range, type and time.
            val result = rankHttpService.fetchRankList(RankListRequest(BoardInfo(range, type, time), boardTime, boardDate))
            logPayloadTrace(
                "tag_rank",
                "getRankList, range:$range, type:$type, time:$time, boardTime:$boardTime, boardDate:$boardDate", result
            )
            when (result) {
                is ApiResult.Success -> {
                    val rankData = (result.data as BaseResponse<RankListRes?>).data
                    if (rankData != null) {
                        val rankList = rankData.rankList
                        val cpRankList = rankData.cpRankList
                        // Collect the uids of the own entry, the rank list and all cp pairs
                        val uidList = arrayListOf<Long>()
                        rankData.mineRankInfo?.run {
                            uidList.add(this.uid)
                        }
                        uidList.addAll(rankList.map { it.uid })
                        cpRankList?.let { list ->
                            val cpUidList = arrayListOf<Long>()
                            list.forEach {
                                cpUidList.addAll(it.boardRankInfos.orEmpty().map { info -> info.uid })
                            }
                            uidList.addAll(cpUidList)
                        }
                        // Both lookups are started before either is awaited, so they run
                        // concurrently. A failed result from either one only leaves its map empty,
                        // so entries get null values instead of the update being skipped.
                        val userInfoResultDef = async {
                            ProfileModule.getUsersInfoByUid(
                                uidList.toSet(),
                                true,
                                setOf(UserAttr.Basic)
                            )
                        }
                        val userInRoomIdResultDef = async {
                            ProfileModule.fetchUserLevels(uidList.toSet())
                        }
                        val userInfoResult = userInfoResultDef.await()
                        val userInRoomIdResult = userInRoomIdResultDef.await()
                        val userInfoMap = mutableMapOf<Long, UserInfo>()
                        val userInRoomIdMap = mutableMapOf<Long, Long>()
                        if (userInfoResult is ApiResult.Success) {
                            userInfoMap.putAll(userInfoResult.data)
                        }
                        if (userInRoomIdResult is ApiResult.Success) {
                            userInRoomIdMap.putAll(userInRoomIdResult.data)
                        }
                        // Entries are numbered the same way as on the game board. userInfo and
                        // roomId are then looked up by uid, and a uid missing from either map
                        // yields null.
                        rankList.forEachIndexed { index, rankItem ->
                            rankItem.userInfo = userInfoMap[rankItem.uid]
                            rankItem.manualRank = index + 1
                            rankItem.roomId = userInRoomIdMap[rankItem.uid]
                            if (rankData.mineRankInfo?.uid == rankItem.uid) {
                                rankData.mineRankInfo?.manualRank = rankItem.manualRank
                            }
                        }
                        // userRank is the pair's 1-based position in cpRankList, and every member
                        // of the pair gets its roomId from the same map.
                        cpRankList?.forEachIndexed { index, item ->
                            item.userRank = index + 1
                            item.boardRankInfos?.forEach {
                                it.roomId = userInRoomIdMap[it.uid]
                            }
                            // The current user's pair is found by checking whether one of its
                            // members has the current uid; the matching position is copied to
                            // cpUserRankInfo.
                            if (item.boardRankInfos?.any { it.uid == ProfileModule.getCurrentUid() } == true) {
                                // Nothing is written when cpUserRankInfo is null. If the current
                                // uid is in more than one pair, the last matching pair wins.
                                rankData.cpUserRankInfo?.userRank = item.userRank
                            }
                        }
                        // The lookup key is the current uid rather than mineRankInfo.uid, so the
                        // value is found only if that uid was among the uids requested.
                        rankData.mineRankInfo?.userInfo = userInfoMap[ProfileModule.getCurrentUid()]
                        updateLiveData(this@RankListViewModel.rankData, rankData.toRewardInfo())
                    } else {
                        updateLiveData(this@RankListViewModel.rankData, RankListResult(arrayListOf()))
                    }
                }
                is ApiResult.Failure -> {
                    // Same failure handling as the game board: the previous list is kept and
                    // marked not visible.
                    val rankResult = this@RankListViewModel.rankData.value
                    val rankList = rankResult?.rankList ?: arrayListOf()
                    updateLiveData(this@RankListViewModel.rankData, RankListResult(rankList).apply {
                        visible = false
                    })
                }
            }
        }
    }
}
