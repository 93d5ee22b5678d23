/*
 * Holds the state of a nameplate (medal) wall screen: each user's received, worn and not-received
 * nameplates, plus the grid items derived from them. A remote fetch fills the shared `nameplates`
 * list and tags each entry with a wear state. `notifyNameplates` then rebuilds three published
 * lists from it: the worn grid padded with placeholders, the obtained cells and the unobtained
 * cells. Wear, unwear and swap either edit `nameplates` locally and republish, or send the new
 * worn id order to the server and reload the wall.
 */
package com.lanlatix.weparty.nameplate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.nameplate.R
import com.lanlatix.weparty.nameplate.viewbinder.NameplateData as NameplateCell
import com.lanlatix.weparty.nameplate.viewbinder.NameplateItem
import com.lanlatix.weparty.nameplate.viewbinder.PlaceHolderItem
import com.lanlatix.weparty.nameplate.viewbinder.ShowNamePlate
import com.lanlatix.weparty.nameplate.viewbinder.SvipLevelItem
import com.lanlatix.weparty.nameplate.manager.nameplateManager
import nameplateinfo.NameplateInfoSource as NameplateInfo
import com.lanlatix.weparty.nameplate.repository.nameplateRemoteRepository
import kotlinx.coroutines.launch
import platform.ApiResult

class NameplateViewModel : BaseViewModel(), NameplateInfo {

    private val userInfoLiveData = MutableLiveData<UserInfo?>()

    /**
     * Shared working list: received nameplates first, with wearState 0 when worn or 1 when not,
     * then not-received ones with wearState 2. The builders, swap, wear and unwear all read it or
     * replace entries in it.
     */
    val nameplates = mutableListOf<Nameplate>()

    private val nameplateListLiveData = MutableLiveData<List<Nameplate>?>()

    private val displayItemsLiveData = MutableLiveData<List<NameplateItem>?>()

    private val obtainedItemsLiveData = MutableLiveData<List<NameplateCell>?>()
    private val unobtainedItemsLiveData = MutableLiveData<List<NameplateCell>?>()

    private val editModeLiveData = MutableLiveData(false)

    /**
     * Eight plain placeholders followed by four SVIP items, so twelve slots in all. Being lazy, it
     * is built once from the SVIP level known at first access.
     */
    val placeHolderList  by lazy {
        listOf(
            PlaceHolderItem,
            PlaceHolderItem,
            PlaceHolderItem,
            PlaceHolderItem,
            PlaceHolderItem,
            PlaceHolderItem,
            PlaceHolderItem,
            PlaceHolderItem
        ) + buildPlaceHolders()
    }

    //动态生成未解锁占位

    fun buildPlaceHolders(): Array<NameplateItem> {
        val svipLevel = ProfileModule.getSelfUserInfo()?.sVipLevel ?: 0
        val placesHolders = mutableListOf<NameplateItem>()
        placesHolders.add(SvipLevelItem(2)) //未解锁svip2
        placesHolders.add(SvipLevelItem(3)) //未解锁svip3
        placesHolders.add(SvipLevelItem(4)) //未解锁svip4
        placesHolders.add(SvipLevelItem(5)) //未解锁svip5
        //SVIP 等级为 0 或 1 时，未解锁的svip从02到05，若为svip2，占位图从03到05，以此类推
        for(index in 0 until svipLevel-1) {
            placesHolders.removeAt(index)
            placesHolders.add(0,PlaceHolderItem)
        }
        return placesHolders.toTypedArray()
    }

    fun getEditModeLiveData() = editModeLiveData

    fun getDisplayItemsLiveData() = displayItemsLiveData

    fun getObtainedItemsLiveData() = obtainedItemsLiveData

    fun getUnobtainedItemsLiveData() = unobtainedItemsLiveData

    fun getUserInfoLiveData() = userInfoLiveData

    /**
     * Reads as false while the live data holds no value. Every cell builder calls it, so rebuilt
     * cells take the edit flag at build time.
     */
    fun isEditing(): Boolean = editModeLiveData.value ?: false

    fun setEditing(value: Boolean) {
        setEditMode(value)
    }

    // 编辑模式
    private var editMode = false

    fun setEditMode(value: Boolean) {
        editMode = value
        updateLiveData(editModeLiveData, value)
        // Republishes every list so existing cells pick up the new edit flag.
        notifyNameplates()
    }

    fun getUserInfo(targetUid: Long) {
        // 获取用户信息
        viewModelScope.launch {
            val result = ProfileModule.getUserInfoByUid(targetUid)
            if (result is ApiResult.Success) {
                updateLiveData(userInfoLiveData, result.response)
            }
        }

    }

    override fun getNamePlateInfo(uid: Long?) {
        viewModelScope.launch {
            interGetNameplateWall(uid)
        }
    }

    // 包含用户已领取和未领取奖章
    suspend fun interGetNameplateWall(uid: Long?) {
        // 获取最新的已管理的mdelalid列表
        val result = nameplateRemoteRepository.getNameplateDetail(uid)
        if (result is ApiResult.Success) {
            // Maps each worn medalId to its position in the server's worn order, which later
            // becomes its sortTag.
            val nameplateMap = LinkedHashMap<Long, Int>()
            result.response.data?.let { response ->
                response.nameplates?.let {
                    it.forEachIndexed { index, nameplate ->
                        nameplateMap[nameplate.medalId] = index
                    }
                    // 发送出去,佩戴的排列顺序
                    updateLiveData(nameplateListLiveData, it)
                }
            }
            // Cleared only after a successful response, so a failed request leaves the previous
            // wall in place.
            nameplates.clear()
            result.response.data?.allReceivedNameplates?.let {
                it.forEach { nameplate ->
                    if (nameplateMap.containsKey(nameplate.medalId)) {
                        // A received nameplate that also appears in the worn list gets state 0 and
                        // its worn position as sortTag. Every other received nameplate gets state
                        // 1.
                        nameplate.wearState = 0
                        nameplate.sortTag = nameplateMap[nameplate.medalId] ?: 0
                    } else nameplate.wearState = 1
                    nameplates.add(nameplate)
                }
            }
            // 更新奖章缓存
            nameplateManager.updateHistoryIds(uid, nameplates.map { n -> n.medalId }.toSet())
            result.response.data?.notReceivedNameplates?.let {
                it.forEach { nameplate ->
                    nameplate.wearState = 2
                    nameplates.add(nameplate)
                }
            }
            // Leaves edit mode and, through it, publishes the rebuilt lists. This is the only
            // republish on the fetch path.
            setEditMode(false)
        }
    }


    private class SortTagComparator : Comparator<Nameplate> {
        override fun compare(p0: Nameplate, p1: Nameplate): Int {
            return compareValues(p0.sortTag, p1.sortTag)
        }
    }

    fun notifyNameplates() {
        val nameplates = nameplates
        updateLiveData(displayItemsLiveData, buildDisplayItems(nameplates))
        // 发送已获得和未获得的奖章
        updateLiveData(obtainedItemsLiveData, buildObtainedItems(nameplates))
        updateLiveData(unobtainedItemsLiveData, buildUnobtainedItems(nameplates))
    }

    //交换奖牌位置
    fun swapNameplateSort(medalId: Long, srcMedalId: Long) {
        var selectNameplate: Nameplate? = null
        var srcNameplate: Nameplate? = null
        nameplates.forEach { nameplate ->
            if (!nameplate.isWearing()) return@forEach
            if (nameplate.medalId == medalId) {
                selectNameplate = nameplate
            }
            if (nameplate.medalId == srcMedalId) {
                srcNameplate = nameplate
            }
            // The plain `return` leaves the whole method once both are found. If either id is
            // missing, nothing is swapped or republished.
            if (selectNameplate != null && srcNameplate != null) {
                val sTag = selectNameplate!!.sortTag
                selectNameplate!!.sortTag = srcNameplate!!.sortTag
                srcNameplate!!.sortTag = sTag
                notifyNameplates()
                return
            }
        }
    }

    /**
     * Every nameplate with `isObtain` set becomes an obtained cell, carrying the current edit
     * flag.
     */
    fun buildObtainedItems(nameplates: List<Nameplate>): List<NameplateCell> {
        return nameplates.filter { it.isObtain }.map {
            NameplateCell(true ,it, isEditing())
        }
    }
    fun buildUnobtainedItems(nameplates: List<Nameplate>): List<NameplateCell> {
        return nameplates.filter { !it.isObtain }.map {
            NameplateCell(false,it, isEditing())
        }
    }
    /**
     * 更新自己的奖章佩戴数据
     */
    fun updateUserNameplates(ids : List<Long>, refresh : Boolean = true) {
        viewModelScope.launch {
             // Duplicates and non-positive ids are dropped, so [5, 5, 0, 7] is sent as [5, 7].
             val validIds = ids.distinct().filter {
                it > 0
            }
            val result = nameplateRemoteRepository.queryNameplatesByIds(validIds)
            if (result is ApiResult.Failure) {
                ToastHelper.showRequestFailure(result)
            }else{
                if (refresh) {
                    // 更新成功之后，再刷新奖牌列表
                    interGetNameplateWall(AccountModule.getUid())
                }
            }
        }

    }

    private fun buildDisplayItems(nameplates: List<Nameplate>): List<NameplateItem> {
        val finalList = mutableListOf<NameplateItem>()
        //首先加入已佩戴的
        val presentItems = nameplates.filter {
            // Worn entries are sorted by sortTag, so slot order follows the stored positions.
            it.wearState == 0
        }.toMutableList().sortedWith(SortTagComparator()).map {
            ShowNamePlate(nameplate = it, editMode = isEditing())
        }
        finalList.addAll(presentItems)
        //再占位
        if (presentItems.size < placeHolderList.size ) {
            for(index in presentItems.size until placeHolderList.size) {
                finalList.add(placeHolderList[index])
            }
        }
        return  finalList
    }


    fun wearNameplate(medalId: Long,remoteUpdate: Boolean = false) {
        val nameplateItemList = displayItemsLiveData.value ?: emptyList()
        // 如果还有未佩戴奖章的位置
        if (nameplateItemList.any {
                it !is ShowNamePlate
            }) { // 如果有占位图，说明还有位置可以佩戴
            // When only SVIP items remain, the free slots are locked by level, so the level-limit
            // toast is shown instead.
            if (nameplateItemList.any {
                    it is PlaceHolderItem
                }) {
                val showNamePlateList = nameplateItemList.filterIsInstance<ShowNamePlate>().map { it.nameplate }
                if (!remoteUpdate) {
                    val index = nameplates.indexOfFirst {
                        it.medalId == medalId
                    }
                    nameplates.getOrNull(index)?.let { found ->
                        nameplates[index] = found.copy().apply {
                            wearState = 0
                            sortTag = if (showNamePlateList.isNotEmpty()) showNamePlateList.last().sortTag + 1 else 0
                        }
                    }
                    notifyNameplates()
                }else{
                    // The server receives the current worn order with the new id appended, and
                    // then the wall is reloaded.
                    updateUserNameplates(showNamePlateList.map {
                        it.medalId
                    }.toMutableList().apply {
                        // 再添加新的佩戴
                        add(medalId)
                    })
                }

            } else {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.nameplate_sviplevel_limited))
            }

        } else {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.nameplate_show_num_limited))
        }
    }

    fun unwearNameplate(medalId: Long,remoteUpdate: Boolean = false) {
        if (!remoteUpdate) {
            val index = nameplates.indexOfFirst {
                it.medalId == medalId
            }
            nameplates.getOrNull(index)?.let { found ->
                nameplates[index] = found.copy().apply {
                    // Locally, the entry returns to the received-but-not-worn state, and its
                    // position is reset.
                    wearState = 1
                    sortTag = 0
                }
            }
            notifyNameplates()
        }else{
            // The remaining worn ids are sent in sortTag order, minus the one being removed.
            updateUserNameplates(nameplates.filter {
                it.isWearing()
            }.sortedWith(SortTagComparator()).map {
                it.medalId
            }.toMutableList().apply {
                // 移除要卸下的佩戴
                remove(medalId)
            })
        }

    }

    override fun getNameplateList(): LiveData<List<Nameplate>?> {
        return nameplateListLiveData
    }

    fun getNameplateDetail(uid : Long?, medalId: Long?): ObservableLiveData<Nameplate?> {
        // Returned at once and filled later with the first result. On failure or an empty list it
        // never receives a value.
        val obs = ObservableLiveData<Nameplate?>()
        viewModelScope.launch {
            val result = nameplateRemoteRepository.getNameplates(uid , medalId)
            if (result is ApiResult.Success) {
                result.response.data?.let { nameplates ->
                    if (nameplates.isNotEmpty()) updateLiveData(obs, nameplates.get(0))
                }
            }
        }
        return obs
    }
}
