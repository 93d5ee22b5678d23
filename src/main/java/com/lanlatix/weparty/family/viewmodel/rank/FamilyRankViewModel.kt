/*
 * Fetches family ranking data and related configuration from the family HTTP service and publishes
 * each result through LiveData. Every request method launches a coroutine in viewModelScope and
 * converts the service's ApiResult so that a Success always carries non-null data. It then posts
 * the result to a fresh ObservableLiveData that it returns to the caller. The daily, weekly and
 * season rank requests also post the same result to a shared LiveData exposed by the interface
 * getters, so observers of those getters see the latest answer from any caller. Top-family
 * notifications arrive through the family manager listener, which is registered at construction
 * and removed when the ViewModel is cleared.
 */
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
import platform.ApiResult

class FamilyRankViewModel : BaseViewModel(), FamilyRankApi, FamilyListener {
    /**
     * Only onTopFamilyRoomNotify fills this. No network request in this class posts to it.
     */
    private val rankRewards = MutableLiveData<TopFamilyRoomNotify>()
    private val dailyRankLiveData = MutableLiveData<ApiResult<FamilyRankRes>>()
    private val weeklyRank = MutableLiveData<ApiResult<FamilyRankRes>>()
    private val familyRankList = MutableLiveData<ApiResult<FamilyRankRes>>()

    override fun getRankRewards(): LiveData<TopFamilyRoomNotify> = rankRewards
    /**
     * Returns the LiveData that getFamilyDailyRank posts to. No method here fills a separate
     * monthly store.
     */
    override fun getMonthlyRank(): LiveData<ApiResult<FamilyRankRes>> = dailyRankLiveData
    override fun getWeeklyRank(): LiveData<ApiResult<FamilyRankRes>> = weeklyRank
    override fun getFamilyRankList(): LiveData<ApiResult<FamilyRankRes>> = familyRankList

    /**
     * The service is looked up on first use, inside the first request's coroutine, not when the
     * ViewModel is built.
     */
    private val familyHttpService by lazy {
        App.instance.networkService.getService(FamilyApi::class.java)
    }

    init {
        // This pairs with removeListener in onCleared. Without that removal, the manager would
        // keep a reference to the cleared ViewModel and keep calling it back.
        familyManager.addListener(this)
    }

    override fun onTopFamilyRoomNotify(notify: TopFamilyRoomNotify) {
        super.onTopFamilyRoomNotify(notify)
        // The notification is forwarded unchanged to observers of getRankRewards.
        postLiveData(rankRewards, notify, false)
    }

    override fun onCleared() {
        super.onCleared()
        familyManager.removeListener(this)
    }

    /**
     * Each call creates its own LiveData, so the caller must observe the returned instance. The
     * result is not kept in any field.
     */
    fun getFriendFamilyRank(): ObservableLiveData<ApiResult<List<FriendFamilyInfo>>> {
        val liveData = ObservableLiveData<ApiResult<List<FriendFamilyInfo>>>()
        viewModelScope.launch {
            val apiResult = familyHttpService.getFriendsFamily()
            val newResult: ApiResult<List<FriendFamilyInfo>> = when (apiResult) {
                is ApiResult.Success -> {
                    val list = apiResult.value.data
                    // A success with null data becomes Failure(CommonDataNullError), so observers
                    // never receive Success with a null list. An empty list still arrives as
                    // Success.
                    if (list == null) {
                        ApiResult.Failure(CommonDataNullError())
                    } else {
                        ApiResult.Success(list)
                    }
                }

                is ApiResult.Failure -> {
                    // The server error is passed on unchanged here, whereas the other requests map
                    // it through FamilyErrorMapper.
                    ApiResult.Failure(apiResult.error)
                }
            }
            postLiveData(liveData, newResult)
        }
        return liveData
    }

    override fun getFamilyDailyRank(date: String, familyId: Long?, topNum: Int?):
            ObservableLiveData<ApiResult<FamilyRankRes>> {
        return ObservableLiveData<ApiResult<FamilyRankRes>>().apply {
            viewModelScope.launch {
                // Requests the DAILY board. It sends 0 in the slot where getRankList sends its
                // season, and passes familyId and topNum through as given, including null.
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
                val newResult: ApiResult<FamilyRankRes> = when (res) {
                    is ApiResult.Success -> if (res.value.data != null) {
                        ApiResult.Success(res.value.data!!)
                    } else {
                        ApiResult.Failure(CommonDataNullError())
                    }

                    is ApiResult.Failure -> ApiResult.Failure(
                        FamilyErrorMapper.mapServerError(
                            res.error
                        )
                    )
                }
                // Posting to dailyRankLiveData as well lets getMonthlyRank observers see this
                // result. If several calls are in flight, the shared LiveData ends up holding
                // whichever one finishes last.
                postLiveData(dailyRankLiveData, newResult)
                postLiveData(this@apply, newResult)
            }
        }
    }

    override fun getRankList(season: Int): ObservableLiveData<ApiResult<FamilyRankRes>> {
        return ObservableLiveData<ApiResult<FamilyRankRes>>().apply {
            viewModelScope.launch {
                val res = familyHttpService.getSeasonRankBoard(
                    FamilyRankReq(
                        "",
                        season,
                        FamilyRankType.SEASON.type,
                        needTopMemberInfo = true
                    )
                )
                // A failed request is posted as a mapped Failure.
                val newResult: ApiResult<FamilyRankRes>? = when (res) {
                    is ApiResult.Success -> if (res.value.data != null) {
                        ApiResult.Success(res.value.data!!)
                    } else {
                        ApiResult.Failure(CommonDataNullError())
                    }

                    is ApiResult.Failure -> ApiResult.Failure(
                        FamilyErrorMapper.mapServerError(
                            res.error
                        )
                    )
                }
                // The result reaches both familyRankList and the returned LiveData.
                @Suppress("UNCHECKED_CAST")
                postLiveData(familyRankList as MutableLiveData<ApiResult<FamilyRankRes>?>, newResult)
                // newResult is declared nullable, so both targets are cast to a nullable element
                // type to accept it. Every branch of the when yields a result, so the posted value
                // is not null.
                @Suppress("UNCHECKED_CAST")
                postLiveData(this@apply as MutableLiveData<ApiResult<FamilyRankRes>?>, newResult)
            }
        }
    }

    override fun searchFamilyRank(boardDate: String, familyId: Long?):
            ObservableLiveData<ApiResult<FamilyRankRes>> {
        return ObservableLiveData<ApiResult<FamilyRankRes>>().apply {
            viewModelScope.launch {
                // The weekly board uses its own endpoint and request type, which carry only the
                // board date and the optional family id.
                val res = familyHttpService.getWeeklyRankBoard(
                    FamilyWeeklyReq(
                        boardDate,
                        familyId
                    )
                )
                val newResult: ApiResult<FamilyRankRes> = when (res) {
                    is ApiResult.Success -> if (res.value.data != null) {
                        ApiResult.Success(res.value.data!!)
                    } else {
                        ApiResult.Failure(CommonDataNullError())
                    }

                    is ApiResult.Failure -> ApiResult.Failure(
                        FamilyErrorMapper.mapServerError(
                            res.error
                        )
                    )
                }
                // weeklyRank backs getWeeklyRank, so observers of that getter see the latest
                // search result from any caller.
                postLiveData(weeklyRank, newResult)
                postLiveData(this@apply, newResult)
            }
        }
    }

    /**
     * The weekly reward config goes only to the LiveData returned here. No field keeps it for
     * other observers.
     */
    fun getWeeklyConfig(): LiveData<ApiResult<FamilyReward>> {
        val liveData = ObservableLiveData<ApiResult<FamilyReward>>()
        viewModelScope.launch {
            val apiResult = familyHttpService.getWeeklyConfig()
            val newResult: ApiResult<FamilyReward> = when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.value.data
                    if (data == null) {
                        ApiResult.Failure(CommonDataNullError())
                    } else {
                        ApiResult.Success(data)
                    }
                }

                is ApiResult.Failure -> {
                    // Errors are mapped through FamilyErrorMapper, the same way as the rank
                    // requests.
                    ApiResult.Failure(FamilyErrorMapper.mapServerError(apiResult.error))
                }
            }
            postLiveData(liveData, newResult)
        }
        return liveData
    }

    /**
     * Loads the season configuration via getSeasonConfig. Like getWeeklyConfig, it posts the
     * result only to the LiveData returned to this caller.
     */
    override fun getUserRankHistory(): LiveData<ApiResult<FamilySeasonConfigRes>> {
        val liveData = ObservableLiveData<ApiResult<FamilySeasonConfigRes>>()
        viewModelScope.launch {
            val apiResult = familyHttpService.getSeasonConfig()
            val newResult: ApiResult<FamilySeasonConfigRes> = when (apiResult) {
                is ApiResult.Success -> {
                    val configRes = apiResult.value.data
                    if (configRes == null) {
                        // A null payload becomes Failure(CommonDataNullError), keeping the rule
                        // that a Success here always holds a config object.
                        ApiResult.Failure(CommonDataNullError())
                    } else {
                        ApiResult.Success(configRes)
                    }
                }

                is ApiResult.Failure -> {
                    ApiResult.Failure(FamilyErrorMapper.mapServerError(apiResult.error))
                }
            }
            postLiveData(liveData, newResult)
        }
        return liveData
    }
}
