/*
 * Loads the activity tabs, taking a caller-supplied list when there is one and otherwise fetching
 * the configuration from GiftApi. It then replaces tabItems with one wrapper per activity and
 * publishes them through tabLiveData.
 */
package com.lanlatix.weparty.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import app.gift.api.GiftApi
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.gift.data.ActivityGiftItem
import kotlinx.coroutines.launch
import platform.ApiResult as Result

class ActivityGiftViewModel : BaseViewModel() {
    private val giftHttpService: GiftApi by lazy { App.instance.networkService.getService(GiftApi::class.java) }

    private val tabItems = mutableListOf<ActivityTabItemData>()

    val tabLiveData = MutableLiveData<List<ActivityTabItemData>>()

    /**
     * Returns null for a position outside the current tabs.
     */
    fun getTabItem(position: Int) = tabItems.getOrNull(position)

    fun getActivityInfoBy(activityList: List<ActivityGiftItem>?) {
        scope().launch {
            val itemList = mutableListOf<ActivityGiftItem>()
            // A non-null list, even an empty one, skips the network call.
            if (activityList != null) {
                itemList.addAll(activityList)
            } else {
                val result = giftHttpService.getActivityGiftConfig()
                // On failure or null data the tabs end up empty.
                if (result is Result.Success) {
                    itemList.addAll(result.data.data ?: emptyList())
                }
            }
            tabItems.clear()
            tabItems.addAll(itemList.map { ActivityTabItemData(it) })
            tabLiveData.send(tabItems)
        }
    }
}
