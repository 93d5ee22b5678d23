package com.lanlatix.weparty.family.viewmodel.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.family.api.FamilyRankApi
import app.room.notify.TopFamilyRoomNotify
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.family.datasource.remote.FamilyApi
import com.lanlatix.weparty.family.manager.FamilyListener
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.data.FamilyRankType
import family.FamilyRankReq
import family.FamilyRankRes
import family.FamilyReward
import family.FamilySeasonConfigRes
import family.FamilyWeeklyReq
import family.FriendFamilyInfo
import family.error.FamilyErrorMapper
import kotlinx.coroutines.launch
import platform.Result2

/**
 * Rank boards (daily, weekly, season) post each result twice: to a shared field that keeps the
 * latest result across calls, and to a fresh LiveData returned to the caller. A server reply whose
 * data is null becomes a Failure with CommonDataNullError, so observers never see a Success
 * without a payload.
 */
class FamilyRankViewModel : BaseViewModel(), FamilyRankApi, FamilyListener {
    private val rankRewards = MutableLiveData<TopFamilyRoomNotify>()
    private val dailyRankLiveData = MutableLiveData<Result2<FamilyRankRes>>()
    private val weeklyRank = MutableLiveData<Result2<FamilyRankRes>>()
    private val familyRankList = MutableLiveData<Result2<FamilyRankRes>>()

    override fun getRankRewards(): LiveData<TopFamilyRoomNotify> = rankRewards
    override fun getMonthlyRank(): LiveData<Result2<FamilyRankRes>> = dailyRankLiveData
    override fun getWeeklyRank(): LiveData<Result2<FamilyRankRes>> = weeklyRank
    override fun getFamilyRankList(): LiveData<Result2<FamilyRankRes>> = familyRankList

    /**
     * Built on first use, so the API instance is only created once a request is made.
     */
    private val familyHttpService by lazy {
        App.instance.networkService.getService(FamilyApi::class.java)
    }

    init {
        // Registered for the lifetime of the view model. onCleared removes it so familyManager
        // stops holding and notifying a cleared instance.
        familyManager.addListener(this)
    }

    override fun onTopFamilyRoomNotify(notify: TopFamilyRoomNotify) {
        super.onTopFamilyRoomNotify(notify)
        postLiveData(rankRewards, notify, false)
    }

    override fun onCleared() {
        super.onCleared()
        familyManager.removeListener(this)
    }

    /**
     * Only the returned LiveData gets the result. No shared field keeps it, so each call needs its
     * own observer.
     */
    fun getFriendFamilyRank(): ObservableLiveData<Result2<List<FriendFamilyInfo>>> {
        val liveData = ObservableLiveData<Result2<List<FriendFamilyInfo>>>()
        viewModelScope.launch {
            val apiResult = familyHttpService.getFriendsFamily()
            val newResult: Result2<List<FriendFamilyInfo>> = when (apiResult) {
                is Result2.Success -> {
                    val list = apiResult.value.data
                    if (list == null) {
                        Result2.Failure(CommonDataNullError())
                    } else {
                        Result2.Success(list)
                    }
                }

                is Result2.Failure -> {
                    // The error is passed on as it came, without FamilyErrorMapper, unlike the
                    // other requests here.
                    Result2.Failure(apiResult.error)
                }
            }
            postLiveData(liveData, newResult)
        }
        return liveData
    }

    override fun getFamilyDailyRank(date: String, familyId: Long?, topNum: Int?):
            ObservableLiveData<Result2<FamilyRankRes>> {
        return ObservableLiveData<Result2<FamilyRankRes>>().apply {
            viewModelScope.launch {
                // Daily board: the season is sent as 0 and the board is chosen by date. A null
                // familyId or topNum is forwarded unchanged.
                val res = familyHttpService.getSeasonRankBoard(
                    FamilyRankReq(
                        date,
                        0,
                        FamilyRankType.DAILY.type,
                        familyId,
                        topNum,
                        true
                    )
                )
                val newResult: Result2<FamilyRankRes> = when (res) {
                    is Result2.Success -> if (res.value.data != null) {
                        Result2.Success(res.value.data!!)
                    } else {
                        Result2.Failure(CommonDataNullError())
                    }

                    is Result2.Failure -> Result2.Failure(
                        FamilyErrorMapper.mapServerError(
                            res.error
                        )
                    )
                }
                // Shared field first, then this call's own LiveData. Observers of
                // dailyRankLiveData see every daily request, while the caller sees only this one.
                postLiveData(dailyRankLiveData, newResult)
                postLiveData(this@apply, newResult)
            }
        }
    }

    override fun getRankList(season: Int): ObservableLiveData<Result2<FamilyRankRes>> {
        return ObservableLiveData<Result2<FamilyRankRes>>().apply {
            viewModelScope.launch {
                // Season board: the date is empty and the season number selects the board.
                // isHistory is set for this board as well.
                val res = familyHttpService.getSeasonRankBoard(
                    FamilyRankReq(
                        "",
                        season,
                        FamilyRankType.SEASON.type,
                        needTopMemberInfo = true
                    )
                )
                // A failed request is posted as a mapped Failure.
                val newResult: Result2<FamilyRankRes>? = when (res) {
                    is Result2.Success -> if (res.value.data != null) {
                        Result2.Success(res.value.data!!)
                    } else {
                        Result2.Failure(CommonDataNullError())
                    }

                    is Result2.Failure -> Result2.Failure(
                        FamilyErrorMapper.mapServerError(
                            res.error
                        )
                    )
                }
                // The result reaches both familyRankList and the returned LiveData.
                @Suppress("UNCHECKED_CAST")
                postLiveData(familyRankList as MutableLiveData<Result2<FamilyRankRes>?>, newResult)
                @Suppress("UNCHECKED_CAST")
                postLiveData(this@apply as MutableLiveData<Result2<FamilyRankRes>?>, newResult)
            }
        }
    }

    override fun searchFamilyRank(boardDate: String, familyId: Long?):
            ObservableLiveData<Result2<FamilyRankRes>> {
        return ObservableLiveData<Result2<FamilyRankRes>>().apply {
            viewModelScope.launch {
                val res = familyHttpService.getWeeklyRankBoard(
                    FamilyWeeklyReq(
                        boardDate,
                        familyId
                    )
                )
                val newResult: Result2<FamilyRankRes> = when (res) {
                    is Result2.Success -> if (res.value.data != null) {
                        Result2.Success(res.value.data!!)
                    } else {
                        Result2.Failure(CommonDataNullError())
                    }

                    is Result2.Failure -> Result2.Failure(
                        FamilyErrorMapper.mapServerError(
                            res.error
                        )
                    )
                }
                postLiveData(weeklyRank, newResult)
                postLiveData(this@apply, newResult)
            }
        }
    }

    /**
     * Like getFriendFamilyRank, the result goes only to the returned LiveData.
     */
    fun getWeeklyConfig(): LiveData<Result2<FamilyReward>> {
        val liveData = ObservableLiveData<Result2<FamilyReward>>()
        viewModelScope.launch {
            val apiResult = familyHttpService.getWeeklyConfig()
            val newResult: Result2<FamilyReward> = when (apiResult) {
                is Result2.Success -> {
                    val data = apiResult.value.data
                    if (data == null) {
                        Result2.Failure(CommonDataNullError())
                    } else {
                        Result2.Success(data)
                    }
                }

                is Result2.Failure -> {
                    Result2.Failure(FamilyErrorMapper.mapServerError(apiResult.error))
                }
            }
            postLiveData(liveData, newResult)
        }
        return liveData
    }

    override fun getUserRankHistory(): LiveData<Result2<FamilySeasonConfigRes>> {
        val liveData = ObservableLiveData<Result2<FamilySeasonConfigRes>>()
        viewModelScope.launch {
            val apiResult = familyHttpService.getSeasonConfig()
            val newResult: Result2<FamilySeasonConfigRes> = when (apiResult) {
                is Result2.Success -> {
                    val configRes = apiResult.value.data
                    if (configRes == null) {
                        Result2.Failure(CommonDataNullError())
                    } else {
                        Result2.Success(configRes)
                    }
                }

                is Result2.Failure -> {
                    Result2.Failure(FamilyErrorMapper.mapServerError(apiResult.error))
                }
            }
            postLiveData(liveData, newResult)
        }
        return liveData
    }
}
