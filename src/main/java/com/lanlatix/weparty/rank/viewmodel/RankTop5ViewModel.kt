/*
 * Fetches a ranking board, attaches basic user profiles and a 1-based position to each entry, and
 * posts the result to rankListLiveData. A failed request, missing data or missing list returns
 * early and leaves the previous value unchanged.
 */
package com.lanlatix.weparty.rank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rankapi.RankHttpService
import app.rank.model.BoardInfo
import app.rank.model.RankListItemData
import app.rank.model.RankListRequest
import app.rank.model.RankListRes
import app.network.response.BaseResponse
import platform.ApiResult as Result

class RankTop5ViewModel : BaseViewModel() {

    private val rankHttpService by lazy { App.instance.networkService.getService(RankHttpService::class.java) }

    private val rankListLiveData: LiveData<List<RankListItemData>> = MutableLiveData()

    /**
     * range, type and time go into BoardInfo unchanged; boardTimestamp is formatted as a timestamp
     * string and boardDateTimestamp as a date string for the request.
     */
    fun getRankList(range: Int, type: Int, time: Int, boardTimestamp: Long, boardDateTimestamp: Long) {
        viewModelScope.launch {
            val rankFetchTime: String = TimeUtils.formatTimestamp(boardTimestamp)
            val rankShowTime: String = TimeUtils.formatDate(boardDateTimestamp)
            val request = RankListRequest(
                boardInfo = BoardInfo(range, type, time),
                boardTime = rankFetchTime,
                boardDate = rankShowTime
            )
            val res = rankHttpService.fetchRankList(request)
            if (res !is Result.Success) return@launch
            val response = res.data as BaseResponse<RankListRes>
            val rankRes = response.data ?: return@launch
            val originList = rankRes.rankList ?: return@launch
            // Uids are collected in list order; toSet later collapses duplicates so each user is
            // requested once.
            val toFetchUidList = mutableListOf<Long>().apply {
                originList.forEach { add(it.uid) }
            }
            // Started with async but awaited at once, so all profiles are loaded before any entry
            // is updated.
            val userInfoMapDef = async {
                ProfileModule.getUsersInfoByUid(toFetchUidList.toSet(), true, setOf(UserAttr.Basic))
            }
            val userInfoMapRes = userInfoMapDef.await()
            val userInfoMap = mutableMapOf<Long, UserInfo>()
            // A failed profile lookup leaves the map empty, so every entry gets a null userInfo
            // instead of stopping the update.
            if (userInfoMapRes is Result.Success) {
                userInfoMap.putAll(userInfoMapRes.data)
            }
            // Ranks are numbered from 1 in list order
            originList.forEachIndexed { index, item ->
                item.userInfo = userInfoMap[item.uid]
                // Position comes from list order: the third entry gets manualRank 3.
                item.manualRank = index + 1
            }
            // The response's own item objects, changed in place, are what get posted.
            rankListLiveData.postList(
                list = originList
            )
        }
    }

    fun getRankListLiveData(): LiveData<List<RankListItemData>> {
        return rankListLiveData
    }

}
