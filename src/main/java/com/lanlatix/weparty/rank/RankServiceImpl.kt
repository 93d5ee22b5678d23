/*
 * Fetches rank board data from a rank HTTP service and fills in user profiles before handing it
 * back. Each fetch formats the given time with TimeUtils.formatDate, sends a RankListRequest, logs
 * the result under "tag_rank", and returns null for any non-Success result. The list fetches
 * number entries by position into manualRank and copy that number onto the caller's own entry. The
 * top-info fetch gathers uids with collectUserIds, loads their profiles in one batch and writes
 * them back with fillUserInfo.
 */
package com.lanlatix.weparty.rank

import rankapi.RankHttpService
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.rank.model.BoardInfo
import app.rank.model.MarkItem
import app.rank.model.RankListItemData
import app.rank.model.RankListRequest
import app.rank.model.RankListRes
import app.common.marker.Marker
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.rank.IRankService
import platform.ApiResult

class RankServiceImpl : IRankService {
    /**
     * Resolved from App.instance.networkService on first use, so App.instance must be ready before
     * any fetch runs.
     */
    private val rankHttpService by lazy { App.instance.networkService.getService(RankHttpService::class.java) }

    override fun observeRank(owner: ViewModelStoreOwner): Marker {
        // ViewModelProvider gives back the same RankViewModel for the same owner, so repeated
        // calls share one instance, returned as a Marker.
        return ViewModelProvider(owner).get(RankViewModel::class.java)
    }

    override fun getService(): IRankService {
        return this
    }

    suspend fun getRankList(boardInfo: BoardInfo, time: Long, boardDate: String?): RankListRes? {
        val boardTime = TimeUtils.formatDate(time)
        val result = rankHttpService.getRankList(
            RankListRequest(
                boardInfo = boardInfo,
                boardTime = boardTime,
                boardDate = boardDate
            )
        )
        AppLogger.logResult(
            "tag_rank",
            "getRankList, range:${boardInfo.range}, type:${boardInfo.type}, time:${boardInfo.time}, boardTime:$boardTime, boardDate:$boardDate",
            result
        )
        // A failed call and a Success whose inner data is null both end here as null.
        val rankListRes = (result as? ApiResult.Success)?.data?.data ?: return null

        // 填充用户信息
        val rankList = rankListRes.rankList.toMutableList()
        val mineRankInfo = rankListRes.mineRankInfo
        val mineUid = mineRankInfo?.uid
        // Profiles are fetched once for the distinct uids; if that call fails the map is empty and
        // every entry's userInfo is set to null below.
        val userInfoList = (ProfileModule.getUsersInfoByUid(
            rankList.map { it.uid }.toSet(),
            true,
            setOf(UserAttr.Basic)
        ) as? ApiResult.Success)?.data ?: emptyMap()
        // manualRank is the 1-based list position, e.g. the entry at index 4 gets 5, and if it is
        // the caller's uid, mineRankInfo.manualRank also becomes 5. If the caller is not in the
        // list, mineRankInfo.manualRank is left as received.
        rankList.forEachIndexed { index, rankListItemData ->
            rankListItemData.manualRank = index + 1
            rankListItemData.userInfo = userInfoList[rankListItemData.uid]
            if (mineUid != null && rankListItemData.uid == mineUid) {
                mineRankInfo?.manualRank = index + 1
            }
        }
        // The caller's own profile comes from getSelfUserInfo, so it is filled even when the
        // caller is absent from the batch lookup.
        mineRankInfo?.userInfo = ProfileModule.getSelfUserInfo()
        return rankListRes
    }

    override suspend fun getMedalRankList(
        boardInfo: BoardInfo,
        time: Long,
        boardDate: String?
    ): RankListRes? {
        val boardTime = TimeUtils.formatDate(time)
        val result = rankHttpService.getMedalRankList(
            RankListRequest(
                boardInfo = boardInfo,
                boardTime = boardTime,
                boardDate = boardDate
            )
        )
        AppLogger.logResult(
            "tag_rank",
            "getMedalRankList, range:${boardInfo.range}, type:${boardInfo.type}, time:${boardInfo.time}, boardTime:$boardTime, boardDate:$boardDate",
            result
        )
        val rankListRes = (result as? ApiResult.Success)?.data?.data ?: return null

        val mineUid = rankListRes.mineRankInfo?.uid
        // Same position numbering as getRankList, but no profiles are filled here.
        rankListRes.rankList.forEachIndexed { index, rankListItemData ->
            rankListItemData.manualRank = index + 1
            if (mineUid != null && rankListItemData.uid == mineUid) {
                rankListRes.mineRankInfo?.manualRank = rankListItemData.manualRank
            }
        }
        return rankListRes
    }

    override suspend fun getRankTopInfo(time: Long): Map<Int, Map<Int, List<RankListItemData>>>? {
        val boardTime = TimeUtils.formatDate(time)
        val result = rankHttpService.getRankTopInfo(
            RankListRequest(
                boardInfo = null,
                boardTime = boardTime,
                boardDate = null
            )
        )
        AppLogger.logResult("tag_rank", "getRankTopInfo, boardTime:$boardTime", result)
        val topInfoMap = (result as? ApiResult.Success)?.data?.data ?: return null
        // An empty map is reported as null, the same as a failed call.
        if (topInfoMap.isEmpty()) return null

        // 填充用户信息
        val userIds = mutableSetOf<Long>()
        // Only outer keys 1, 2 and 0 are read, and inside each only keys 0 to 2; the set drops
        // uids that appear on several boards.
        userIds.addAll(collectUserIds(topInfoMap[1]))
        userIds.addAll(collectUserIds(topInfoMap[2]))
        userIds.addAll(collectUserIds(topInfoMap[0]))
        val userInfoList = ProfileModule.getUsersInfoByUid(userIds, true, setOf(UserAttr.Basic))
        val userInfoMap = mutableMapOf<Long, UserInfo>()
        // On failure the map stays empty, so fillUserInfo returns early and leaves every entry's
        // userInfo as it was.
        if (userInfoList is ApiResult.Success) {
            userInfoMap.putAll(userInfoList.data)
        }
        fillUserInfo(topInfoMap[1], userInfoMap)
        fillUserInfo(topInfoMap[2], userInfoMap)
        fillUserInfo(topInfoMap[0], userInfoMap)
        return topInfoMap
    }

    suspend fun getUserProfileMarkList(uid: Long, targetUids: List<Long>): ApiResult<List<MarkItem>> {
        val result = rankHttpService.getUserProfileMarkList(uid, targetUids)
        return when (result) {
            is ApiResult.Success -> {
                // A mark is kept only if its id, converted to Long, is in targetUids;
                // extraConfig.time becomes the first MarkItem argument.
                val marks = result.data.data?.filter { mark -> targetUids.contains(mark.id.toLong()) }?.map { markItem ->
                    val type = markItem.extraConfig.time
                    MarkItem(type, markItem.subType, markItem.sort)
                }
                // A null list and a list left empty after filtering both become a
                // CommonDataNullError failure.
                if (marks.isNullOrEmpty()) {
                    ApiResult.Failure(CommonDataNullError())
                } else {
                    ApiResult.Success(marks)
                }
            }
            is ApiResult.Failure -> result
        }
    }

    override fun getRankStatus(): Int {
            // Reads the first GLOBAL_RANK_STYLE entry as an Int; a missing list, an empty list or
            // a non-numeric entry such as "a" all give 1.
            return globalConfigManager.getConfigList(GlobalConfigType.GLOBAL_RANK_STYLE)?.firstOrNull()?.toIntOrNull() ?: 1
        }

    // Collects the uids of the lists stored under keys 0, 1 and 2
    fun collectUserIds(topInfoMap: Map<Int, List<RankListItemData>>?): Set<Long> {
        val uids = mutableSetOf<Long>()
        // A null map gives an empty set, and keys outside 0 to 2 are ignored.
        for (i in 0..2) {
            topInfoMap?.get(i)?.let { list ->
                uids.addAll(list.map { item -> item.uid })
            }
        }
        return uids
    }

    fun fillUserInfo(
        topInfoMap: Map<Int, List<RankListItemData>>?,
        userInfoMap: Map<Long, UserInfo>
    ) {
        // Entries whose uid has no profile in userInfoMap keep their current userInfo.
        if (topInfoMap.isNullOrEmpty() || userInfoMap.isEmpty()) return
        for (i in 0..2) {
            topInfoMap[i]?.forEach { item ->
                userInfoMap[item.uid]?.let {
                    item.userInfo = it
                }
            }
        }
    }
}
