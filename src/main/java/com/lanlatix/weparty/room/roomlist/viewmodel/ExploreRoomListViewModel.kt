/*
 * Holds the explore tab's country list and the selected country, and rebuilds the list whenever a
 * country is chosen or the source codes are refreshed. chooseCountry and refreshCountryList
 * rewrite countryCodeList and selectedCountryCode, then publish a copy of both through
 * selectCountryListChangedLiveData. selectCountry only changes the selection and leaves the list
 * as it is. Each rebuilt list starts with an empty entry and holds at most six distinct codes.
 */
package com.lanlatix.weparty.room.roomlist.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.roomlist.RoomListCountryListData

/**
 * 发现窗列表的 RoomListViewModel
 */
class ExploreRoomListViewModel : RoomListViewModel() {

    /**
     * 房间列表类型
     */
    override val roomListType: RoomListType = RoomListType.EXPLORE

    /**
     * 选中的国家
     */
    var selectedCountryCode: String = ""

    /**
     * 选中的国家码
     */
    override var countryCodeLiveData = MutableLiveData<String>("")

    /**
     * 国家码列表变更
     */
    val selectCountryListChangedLiveData = MutableLiveData<SelectCountryListChangedData>()

    /**
     * Wraps the list and the selection in one value, so observers get both together.
     */
    fun postCountryListChanged(countryCodeList: List<String>, selectedCountryCode: String) {
        postLiveData(selectCountryListChangedLiveData, SelectCountryListChangedData(countryCodeList, selectedCountryCode))
    }

    var recentCountryCodes: MutableList<String> = mutableListOf()
    var countryCodeList: List<String> = listOf("")

    /**
     * Returns null when roomListLiveData has no value yet, and -1 when it has no
     * RoomListCountryListData item.
     */
    fun indexOfFirstOther(): Int? {
        val index = roomListLiveData.value?.indexOfFirst {
            it is RoomListCountryListData
        }
        return index
    }

    /**
     * The size includes the leading empty entry, so true needs at least two other codes.
     */
    fun hasMultipleCountries(): Boolean {
        return countryCodeList.size > 2
    }

    fun getCountryCount(): Int {
        return countryCodeList.size
    }

    fun chooseCountry(countryCode: String) {
        postLiveData(countryCodeLiveData, countryCode)
        // A code already in the list is only reselected, and recentCountryCodes stays unchanged.
        if (countryCodeList.indexOf(countryCode) != -1) {
            selectedCountryCode = countryCode
            countryCodeList = buildCountryList()
            postCountryListChanged(countryCodeList.toList(), selectedCountryCode)
            return
        }

        // 添加到 recentCountryCodes 列表中
        recentCountryCodes.add(0, countryCode)
        // A new code goes to the front of recentCountryCodes, so later rebuilds rank it ahead of
        // older recent codes.
        selectedCountryCode = countryCode
        countryCodeList = buildCountryList()
        postCountryListChanged(countryCodeList.toList(), selectedCountryCode)
    }

    fun selectCountry(countryCode: String) {
        postLiveData(countryCodeLiveData, countryCode)
        selectedCountryCode = countryCode
    }

    fun refreshCountryList() {
        // An empty source keeps the current list and selection as they are.
        if (countryCodes.isEmpty()) {
            return
        }
        recentCountryCodes.clear()
        // For example, the codes [US, IN, US, BR] become ["", US, IN, BR] after distinct.
        countryCodeList = buildList {
            add("")
            addAll(countryCodes.take(5))
        }.distinct().take(6)
        // The first entry is always "", so a refresh clears the selection without posting
        // countryCodeLiveData.
        selectedCountryCode = countryCodeList.getOrNull(0) ?: ""
        postCountryListChanged(countryCodeList.toList(), selectedCountryCode)
    }

    /**
     * The order is: empty entry, own country (only if it is in countryCodes), selection, recent
     * codes, then the source. Distinct keeps the first occurrence. For example, with own country
     * SA, selection EG, recents [EG, TR] and codes [SA, AE, KW, QA], the result is ["", SA, EG,
     * TR, AE, KW].
     */
    fun buildCountryList(): List<String> {
        return buildList {
            add("")
            if (countryCodes.contains(ProfileModule.getSelfUserInfo()?.country)) {
                add(ProfileModule.getSelfUserInfo()?.country ?: "")
            }
            add(selectedCountryCode)
            addAll(recentCountryCodes)
            addAll(countryCodes)
        }.distinct().take(6)
    }
}
