/*
 * Holds the state behind a room list screen and publishes it through LiveData fields.
 * getPopularList and getExploreList each launch independent loaders for banners, rank, entrance
 * config and country codes. Every loader caches its result in a field and then calls refreshList,
 * which rebuilds the header items from whatever is cached at that moment. Pages of rooms come
 * separately through getRoomList, which pages by server offset, drops room ids already seen since
 * the last refresh, and on a refresh places the cached banner into the page. The banner, rank and
 * entrance loaders skip work while a call is in flight or shortly after a success.
 */
package com.lanlatix.weparty.room.roomlist.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.model.BannerInfo
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.ext.safeSubList
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData as FrameLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.eldevia.EldeViaModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.banner.data.BannerType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.rank.RankModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.roomlist.CountryRoomListData
import com.lanlatix.weparty.room.roomlist.RoomListCountryListData
import com.lanlatix.weparty.room.roomlist.RoomListEntrance
import com.lanlatix.weparty.room.roomlist.RoomListEntranceItemData
import com.lanlatix.weparty.room.roomlist.RoomListEntranceListData
import com.lanlatix.weparty.room.roomlist.RoomListRankData
import com.lanlatix.weparty.room.roomlist.RoomListTopBannerData
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.lanlatix.frame.log.TimeLogger as Logger
import platform.ApiResult as Result
import platform.ServerError
import app.rank.model.RankListItemData
import app.billing.room.RoomHttpService
import app.room.notify.CountryRoomListResult
import app.room.notify.ListDiffItem
import app.room.notify.RoomListItemData
import roomlist.IRoomListViewModel
import roomdata.RoomInfoReq as RoomInfosReqById

open class RoomListViewModel : BaseViewModel(), IRoomListViewModel {

    /**
     * Fixed at Popular here, but roomListType is open, so a subclass can return another type. That
     * value decides refreshList's branch, isFollowType and the type sent with each room-list
     * request.
     */
    private val _roomListType = RoomListType.Popular

    open val roomListType get() = _roomListType


    /**
     * Offset for the next room page; reset to zero on refresh and otherwise replaced by the
     * server's nextOffset after each successful page.
     */
    private var pageIndex = 0
    /**
     * In-flight flags, paired with the load times below. A loader returns early while its flag is
     * set, and the stored time in epoch millis blocks reloads for 300 * 1000 ms, five minutes,
     * after a success.
     */
    private var rankLoading = false
    private var entranceLoading = false

    private var rankLoadTime = 0L
    private var entranceLoadTime = 0L

    open val popularListLiveData: LiveData<List<ListDiffItem>> = MutableLiveData()

    /**
     * Receives room pages only when isFollowType is true; other list types go to
     * countryRoomListLiveDataPair.
     */
    open val countryRoomListLiveData: LiveData<Result<List<ListDiffItem>>> = MutableLiveData()
    open val roomListLiveData: LiveData<List<ListDiffItem>> = MutableLiveData()

    open val countryCodeLiveData: LiveData<String> = MutableLiveData()

    open val countryListLiveData: LiveData<List<String>> = MutableLiveData()

    /**
     * Room pages for non-follow types, paired with the country code they were requested for so an
     * observer can route each page.
     */
    open val countryRoomListLiveDataPair: LiveData<Pair<String, Result<CountryRoomListResult>>> =
        MutableLiveData()

    private val roomHttpService: RoomHttpService by lazy {
        App.instance.networkService.getService(RoomHttpService::class.java)
    }

    /**
     * Room ids added since the last refresh. A room returned again on a later page is skipped, so
     * pages do not repeat a room until isRefresh clears the set.
     */
    private val seenRoomIds = mutableSetOf<Long>()
    private var bannerList: List<BannerInfo> = emptyList()
    /**
     * Rank status paired with the board built for it; null until the first rank load finishes, and
     * while null the follow list shows no rank entrance.
     */
    private var rankInfo: Pair<Int, RoomListRankData>? = null
    private var eldeViaEntranceShown: Boolean = false
    /**
     * Maps a region to a comma-separated list of entrance codes, filled by parseEntranceConfig.
     */
    private val entranceConfigMap = mutableMapOf<String, String>()

    /**
     * Country codes for the list headers, starting with the empty code; replaced only by
     * inflateCountryList.
     */
    var countryCodes = listOf("")

    fun isFollowType() = roomListType == RoomListType.FOLLOW

    /**
     * Each call returns a new LiveData that gets one value: the queried room id, or a ServerError
     * failure in place of whatever error the query gave.
     */
    open fun getRandomRoomId(): LiveData<Result<Long>> {
        val liveData = FrameLiveData<Result<Long>>()
        viewModelScope.launch {
            val result = RoomModule.queryRoomId()
            when (result) {
                is Result.Success -> {
                    dispatch(liveData, result as Result<Long>)
                }

                is Result.Failure -> {
                    dispatch(liveData, Result.Failure(ServerError()))
                }
            }
        }
        return liveData
    }

    /**
     * The loaders called here each launch their own coroutine and are not awaited, so refreshList
     * runs at once with cached data. Each loader calls refreshList again when its data arrives.
     */
    open fun getExploreList(countryListForceNet: Boolean, countryCode: String) {
        viewModelScope.launch {
            Logger.log("tag_time_room_list", "RoomListViewModel, getExploreList start");
            dispatch(countryCodeLiveData, countryCode)
            inflateRankInfo()
            Logger.log("tag_time_room_list", "RoomListViewModel, getPopularList after inflateRankInfo");
            inflateEntranceInfo()
            Logger.log("tag_time_room_list", "RoomListViewModel, getExploreList after inflateEntranceInfo");
            inflateCountryList(countryListForceNet)
            refreshList()
        }
    }

    /**
     * Same flow as getExploreList, but loads the banner instead of rank and entrance data.
     */
    open fun getPopularList(countryListForceNet: Boolean, countryCode: String) {
        viewModelScope.launch {
            Logger.log("tag_time_room_list", "RoomListViewModel, getPopularList start");
            dispatch(countryCodeLiveData, countryCode)
            inflateBannerInfo()
            Logger.log("tag_time_room_list", "RoomListViewModel, getPopularList after inflateBannerInfo");
            inflateCountryList(countryListForceNet)
            refreshList()
        }
    }

    /**
     * The popular header is a single item carrying the current country codes.
     */
    fun inflatePopularList() {
        val list = mutableListOf<ListDiffItem>()
        list.add(CountryRoomListData(countryCodes))
        dispatch(popularListLiveData, list)
    }

    private var bannerLoading = false
    private var bannerLoadTime = 0L
    fun inflateBannerInfo() {
        viewModelScope.launch {
            if (bannerLoading) {
                return@launch
            }
            // Skips the fetch if the last success was under five minutes ago. A failed fetch
            // leaves bannerLoadTime untouched, so the next call tries again.
            if (bannerLoadTime + 300 * 1000 > System.currentTimeMillis()) {
                return@launch
            }
            bannerLoading = true
            val result = OperationModule.fetchBannerList(listOf(BannerType.HOME_TOP_BANNER))
            bannerLoading = false
            if (result is Result.Success) {
                // A success without a HOME_TOP_BANNER entry leaves an empty banner list, which
                // keeps the banner out of room pages.
                bannerList = (result.value[BannerType.HOME_TOP_BANNER]) ?: emptyList()
                bannerLoadTime = System.currentTimeMillis()
                // 更新横幅入口
                refreshList()
            }
        }
    }

    fun refreshRankInfo() {
        inflateRankInfo()
    }

    /**
     * Loads rank data unless a load is running. A cached board is kept for five minutes only while
     * the server rank status matches the cached status; a status change forces an immediate
     * reload.
     */
    fun inflateRankInfo() {
        viewModelScope.launch {
            if (rankLoading) {
                return@launch
            }
            val responseRankStatus = RankModule.getRankStatus()
            val rankStatus = rankInfo
            if (rankStatus != null && rankStatus.first == responseRankStatus) {
                if (rankLoadTime + 300 * 1000 > System.currentTimeMillis()) {
                    return@launch
                }
            }
            rankLoading = true
            // getRankInfo always returns a pair, so the flag is cleared and the time stamped on
            // every completed load.
            val rankInfo = getRankInfo(responseRankStatus)
            rankInfo.let {
                this@RoomListViewModel.rankInfo = it
                rankLoading = false
                rankLoadTime = System.currentTimeMillis()
                refreshList()
            }
        }
    }

    /**
     * Only fetches when countryListForceNet is true; otherwise result is null and countryCodes
     * stays as it was. The request asks for page 0 with size 0, and only its countryCodeList is
     * used.
     */
    fun inflateCountryList(countryListForceNet: Boolean) {
        viewModelScope.launch {
            ProfileModule.setAutoRefresh(true)
            var result = if (countryListForceNet) {
                async {
                    roomHttpService.getRoomList(roomListType.value, 0, 0)
                }.await()
            } else {
                null
            }
            if (result is Result.Success) {
                // Prepends the empty code, so a server list of two codes gives three entries.
                val list = mutableListOf("")
                list.addAll(result.value.data?.countryCodeList ?: listOf())
                countryCodes = list
                refreshList()
            }
        }
    }

    /**
     * Runs the EldeVia visibility check and the entrance config fetch concurrently, and waits for
     * both before storing them.
     */
    fun inflateEntranceInfo() {
        viewModelScope.launch {
            if (entranceLoading) return@launch
            if (entranceLoadTime + 300 * 1000 > System.currentTimeMillis()) return@launch
            entranceLoading = true

            val eldeViaEntranceDeferred = async {
                EldeViaModule.isEntranceShown()
            }

            val entranceDeferred = async {
                getGlobalConfigManager().fetchConfigList(GlobalConfigType.GLOBAL_ROOM_LIST_ENTRANCE)
            }

            eldeViaEntranceShown = eldeViaEntranceDeferred.await()
            val entrance = entranceDeferred.await()
            // Only the first config string is parsed; a null or empty list clears the entrance
            // map.
            parseEntranceConfig(entrance?.firstOrNull())
            entranceLoadTime = System.currentTimeMillis()
            entranceLoading = false
            refreshList()
        }
    }

    /**
     * Rebuilds the header for the current list type. It is called after every loader finishes, so
     * it may run several times per screen load.
     */
    fun refreshList() {
        if (roomListType == RoomListType.Popular) {
            inflatePopularList()
        } else {
            inflateFollowList()
        }
    }

    /**
     * Both failures and successes go to one LiveData chosen by isFollowType. Only the non-follow
     * path pairs the result with the requested country code.
     */
    override fun getRoomList(isRefresh: Boolean, countryCode: String) {
        viewModelScope.launch {
            Logger.log("tag_time_room_list", "RoomListViewModel, getRoomList, start");
            val result = getRoomItemList(isRefresh, countryCode)
            Logger.log("tag_time_room_list", "RoomListViewModel, getRoomList, after getRoomItemList and getFamilyRelationShipRoom");
            when (result) {
                is Result.Failure -> {
                    if (!isFollowType()) {
                        dispatch(countryRoomListLiveDataPair, Pair(countryCode, result), false)
                    } else {
                        dispatch(countryRoomListLiveData, result)
                    }
                }
                is Result.Success -> {
                    val transformed = result.value.roomList

                    if (!isFollowType()) {
                        Logger.log("tag_time_room_list", "RoomListViewModel, getRoomList, before countryPopularRoomListRltLD send");
                        dispatch(
                            countryRoomListLiveDataPair,
                            Pair(
                                countryCode,
                                Result.Success(
                                    CountryRoomListResult(
                                        countryCodes,
                                        transformed
                                    )
                                )
                            ),
                            false
                        )
                    } else {
                        dispatch(countryRoomListLiveData, Result.Success(transformed))
                    }
                }
            }
        }
    }


    /**
     * Publishes the given list with the empty code in front; it does not change the countryCodes
     * field.
     */
    open fun postCountryList(countryList: List<String>) {
        val countryCodes = mutableListOf("")
        countryCodes.addAll(countryList)
        dispatch(countryListLiveData, countryCodes)
    }

    /**
     * Status 1 returns an empty board without a network call. For any other status the top info is
     * fetched and three lists are filled: the first from entry 1, the second from entry 2 and the
     * third from entry 0. Each list holds three user lists, taken from positions 0, 1 and 2. If
     * the fetch gives null, every list is empty.
     */
    private suspend fun getRankInfo(rankStatus: Int): Pair<Int, RoomListRankData> {
        // Only the second element of default is used; the returned pair always carries rankStatus.
        val default = Pair(1, RoomListRankData())
        if (rankStatus == 1) {
            return Pair(rankStatus, default.second)
        }
        val rankInfo = RankModule.getRankTopInfo()
        default.second.run {
            val top1Data = rankInfo?.get(1)
            setFirstRankList(
                mutableListOf(
                    toUserInfoList(top1Data?.get(0)),
                    toUserInfoList(top1Data?.get(1)),
                    toUserInfoList(top1Data?.get(2))
                )
            )
            val top2Data = rankInfo?.get(2)
            setSecondRankList(
                mutableListOf(
                    toUserInfoList(top2Data?.get(0)),
                    toUserInfoList(top2Data?.get(1)),
                    toUserInfoList(top2Data?.get(2))
                )
            )

            val top3Data = rankInfo?.get(0)
            setThirdRankList(
                mutableListOf(
                    toUserInfoList(top3Data?.get(0)),
                    toUserInfoList(top3Data?.get(1)),
                    toUserInfoList(top3Data?.get(2))
                )
            )
        }
        return Pair(rankStatus, default.second)
    }

    /**
     * Builds one page of room items, and a refresh first resets paging and the seen set. The
     * server returns either full rooms in pageRooms or only ids in pageRoomIds; for ids, a
     * follow-up getRoomInfo call loads the rooms. A failure from either call, or a response with
     * null data, is returned as a failure, and pageIndex only moves when data is present.
     */
    private suspend fun getRoomItemList(
        isRefresh: Boolean,
        countryCode: String,
    ): Result<CountryRoomListResult> {
        if (isRefresh) {
            pageIndex = 0
            seenRoomIds.clear()
        }
        Logger.log("tag_time_room_list", "RoomListViewModel, getRoomItemList start");
        val familyId = ProfileModule.getSelfUserInfo()?.familyInfo?.id
        // Requests 20 rooms starting at pageIndex, with the user's family id when the profile has
        // one.
        val result = roomHttpService.getRoomList(
            roomListType.value,
            pageIndex,
            20,
            countryCode,
            true,
            familyId,
            true
        )
        val rooms = when (result) {
            is Result.Failure -> {
                return result
            }
            is Result.Success -> {
                Logger.log("tag_time_room_list", "RoomListViewModel, getRoomItemList, after getRoomList");
                val it = result.value.data
                if (it == null) {
                    return Result.Failure(CommonDataNullError())
                }
                pageIndex = it.nextOffset
                val roomListNew = ArrayList<ListDiffItem>(23)
                if (it.pageRooms.isNotEmpty()) {
                    for (element in it.pageRooms) {
                        val list = roomListNew
                        // Duplicates within one page are dropped just like repeats from earlier
                        // pages.
                        if (!seenRoomIds.contains(element.roomId)) {
                            list.add(RoomListItemData(element))
                        }
                        seenRoomIds.add(element.roomId)
                    }
                } else {
                    val data = roomHttpService.getRoomInfo(
                        RoomInfosReqById(it.pageRoomIds, true)
                    )
                    Logger.log("tag_time_room_list", "RoomListViewModel, getRoomItemList, after getRoomInfo");
                    when (data) {
                        is Result.Failure -> {
                            return data
                        }
                        is Result.Success -> {
                            data.value.data?.roomInfoList?.run {
                                for (element in this) {
                                    val list = roomListNew
                                    if (!seenRoomIds.contains(element.roomId)) {
                                        list.add(RoomListItemData(element))
                                    }
                                    seenRoomIds.add(element.roomId)
                                }
                            }
                        }
                    }
                }
                // Example: a refresh with 3 new rooms appends the banner at index 3, while 20
                // rooms get it inserted at index 4, giving 21 items. Later pages and pages for a
                // non-empty country code never get a banner, and an empty banner list adds
                // nothing.
                if (isRefresh) {
                    // The banner goes after the fourth room, or at the end of a shorter list
                    if (roomListType == RoomListType.Popular && countryCode == "") {
                        if (roomListNew.size < 5) {
                            if (roomListType == RoomListType.Popular) {
                                if (bannerList.isNotEmpty()) {
                                    roomListNew.add(RoomListTopBannerData(bannerList))
                                }
                            }
                        } else {
                            if (bannerList.isNotEmpty()) {
                                roomListNew.add(4, RoomListTopBannerData(bannerList))
                            }
                        }

                    }
                }
                roomListNew
            }
        }
        // The result carries countryCodes as they stand when the page finishes.
        return Result.Success(CountryRoomListResult(countryCodes, rooms))
    }

    /**
     * Builds the follow header: a row of entrances, then a country list item and a country rooms
     * item, both carrying countryCodes.
     */
    fun inflateFollowList() {
        val data = mutableListOf<ListDiffItem>()

        val roomListEntranceListData = mutableListOf<RoomListEntranceItemData>()

        rankInfo?.second?.let {
            roomListEntranceListData.add(RoomListEntranceItemData(RoomListEntrance.RANK, it))
        }
        val userInfo = ProfileModule.getSelfUserInfo()
        // Looks up the user's region, using the empty key when there is no profile or region, and
        // checks whether its comma-separated codes include MIC_GRAB's code. For example, a value
        // "2,5" matches only if that code is 2 or 5. The entrance also requires
        // eldeViaEntranceShown.
        if (entranceConfigMap[userInfo?.region ?: ""]?.split(",")
                ?.contains(RoomListEntrance.MIC_GRAB.code.toString()) == true
        ) {
            if (eldeViaEntranceShown) {
                roomListEntranceListData.add(RoomListEntranceItemData(RoomListEntrance.MIC_GRAB))
            }
        }

        // The entrance row is added even when it has no entries.
        data.add(RoomListEntranceListData(roomListEntranceListData))

        data.add(RoomListCountryListData(countryCodes))
        data.add(CountryRoomListData(countryCodes))
        dispatch(roomListLiveData, data)
    }


    /**
     * A null or empty config clears the map. A parse error or a null parse result returns early
     * and keeps the previous map; otherwise the map is replaced as a whole.
     */
    private fun parseEntranceConfig(config: String?) {
        if (config.isNullOrEmpty()) {
            entranceConfigMap.clear()
            return
        }
        val map = try {
            getGson().fromJson<Map<String, String>>(config, StringMapTypeToken().type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e");
            null
        } ?: return
        entranceConfigMap.clear()
        entranceConfigMap.putAll(map)
    }

    /**
     * Same behaviour as getRandomRoomId, using the same room id query.
     */
    override fun getTop1HotRoomId(): LiveData<Result<Long>> {
        val liveData = FrameLiveData<Result<Long>>()
        viewModelScope.launch {
            val result = RoomModule.queryRoomId()
            when (result) {
                is Result.Success -> {
                    dispatch(liveData, result as Result<Long>)
                }

                is Result.Failure -> {
                    dispatch(liveData, Result.Failure(ServerError()))
                }
            }
        }
        return liveData
    }

    companion object {
        /**
         * Null or empty input gives an empty list. Otherwise it takes positions 0 to 3 through
         * safeSubList and keeps only entries that carry a userInfo.
         */
        private fun toUserInfoList(userRankData: List<RankListItemData>?): List<UserInfo> {
            return if (userRankData.isNullOrEmpty()) {
                emptyList()
            } else {
                userRankData.safeSubList(0, 3).mapNotNull {
                    it.userInfo
                }
            }
        }
    }

    /**
     * TypeToken subclass that keeps the Map<String, String> type argument at runtime, so Gson can
     * build a typed map.
     */
    class StringMapTypeToken : TypeToken<Map<String, String>>()
}
