/*
 * Loads the skin list and toggles skins through the skin HTTP API, keeping the shared skin manager
 * in step. getAppSkinList publishes the manager's no-skin entry followed by the server items.
 * useSkin returns live data that receives the single response and, on success, applies the chosen
 * or the default skin. currentGoodsId links the two: a load that finds an in-use item sets it, and
 * so does each successful use call.
 */
package com.lanlatix.weparty.skin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.skin.data.SkinGoodInfo
import com.lanlatix.weparty.module.skin.data.SkinUseStatus
import com.lanlatix.weparty.module.skin.data.UserSkinOpType
import com.lanlatix.weparty.skin.SkinListItemData
import com.lanlatix.weparty.skin.manager.skinManager
import kotlinx.coroutines.launch
import platform.ApiResult
import skinapi.SkinHttpApi
import skindata.SkinItem

class SkinListViewModel : BaseViewModel() {

    /**
     * Replaced wholesale on each successful load, with the no-skin entry first.
     */
    private val goodsList = mutableListOf<SkinGoodInfo>()

    /**
     * Stays -1 until getAppSkinList finds an item the server marks as in use, or useSkin applies one.
     */
    private var currentGoodsId: Long = -1L

    val skinListLiveData = MutableLiveData<List<SkinListItemData>>()

    /**
     * The service lookup waits until the first request needs it.
     */
    private val skinHttpServiceLazy = lazy { App.instance.networkService.getService(SkinHttpApi::class.java) }

    private val skinHttpService by skinHttpServiceLazy

    /**
     * 使用皮肤，若该皮肤已在使用中则取消使用
     */
    fun useSkin(skinGoodInfo: SkinGoodInfo, opType: UserSkinOpType): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val isUse = skinManager.isGoodsInUse(skinGoodInfo.goodsId)
            // An item that is already in use is cancelled by currentGoodsId rather than by the
            // tapped id.
            val goodsId = if (isUse) {
                currentGoodsId
            } else {
                skinGoodInfo.goodsId
            }
            val targetOp = if (isUse) {
                UserSkinOpType.NO_USE.op
            } else {
                opType.op
            }
            // A failure changes neither currentGoodsId nor the applied skin.
            when (val response = skinHttpService.useSkin(goodsId, targetOp)) {
                is ApiResult.Failure -> {
                    liveData.send(response)
                }

                is ApiResult.Success -> {
                    // Example: with 42 in use and currentGoodsId 42, tapping 42 sends (42, NO_USE
                    // op), and success resets the id to -1 and applies the default skin.
                    if (isUse) {
                        currentGoodsId = -1L
                        skinManager.setCurrentSkin(skinManager.defaultSkin)
                    } else {
                        currentGoodsId = skinGoodInfo.goodsId
                        skinManager.setCurrentSkin(SkinItem(skinGoodInfo))
                    }
                    liveData.send(response)
                }
            }
        }
        return liveData
    }

    fun getAppSkinList() {
        viewModelScope.launch {
            val nullUse = skinManager.getGoodInfoByStatus(SkinUseStatus.IN_USE)
            val appSkin = skinHttpService.getSkinList()
            if (appSkin is ApiResult.Success) {
                val newGoodsList = appSkin.response.data ?: emptyList()
                // Only the first item flagged in use counts; if there is none, currentGoodsId
                // keeps its old value.
                val currentSkin = newGoodsList.find { it.isInUse }
                if (currentSkin != null) {
                    currentGoodsId = currentSkin.goodsId
                    // A server item now holds the in-use role, so the no-skin entry is marked
                    // otherwise.
                    nullUse.status = SkinUseStatus.UN_UNS.status
                }
                val finalList = mutableListOf<SkinGoodInfo>()
                finalList.add(nullUse)
                finalList.addAll(newGoodsList)
                goodsList.clear()
                goodsList.addAll(finalList)
                val skinList = goodsList.map { SkinListItemData(it) }
                skinListLiveData.send(skinList)
            } else if (appSkin is ApiResult.Failure) {
                val skinList = listOf(SkinListItemData(nullUse))
                skinListLiveData.send(skinList)
            }
        }
    }
}
