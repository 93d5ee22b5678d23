/*
 * Builds the item list for one activity tab's gift page and publishes it through contentLiveData.
 * Each call optionally puts a banner entry first, then appends the tab's gifts wrapped so the
 * first one starts selected. It clears and refills the private contents list each time.
 */
package com.lanlatix.weparty.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.gift.data.ActivityBannerItemData
import com.lanlatix.weparty.gift.data.GiftItemBase
import com.lanlatix.weparty.gift.data.RoomFlowStateInfo
import com.lanlatix.weparty.gift.manager.giftManager
import kotlinx.coroutines.launch
import platform.ApiResult as Result

class ActivityGiftContentViewModel : BaseViewModel() {

    private val contents = mutableListOf<GiftItemBase>()

    val contentLiveData = MutableLiveData<List<GiftItemBase>>()

    fun getContentFromTabItem(tabItemData: ActivityTabItemData?) {
        scope().launch {
            // A null tab, as getTabItem returns for a position outside the tabs, empties the
            // content rather than keeping the old items.
            if (tabItemData == null) {
                contents.clear()
                contentLiveData.send(emptyList())
                return@launch
            }
            val newContents = mutableListOf<GiftItemBase>()
            // 如果需要加入banner就加入到第一个
            if (tabItemData.data.isBannerValid()) {
                tabItemData.data.relatedBannerConfig?.let { bannerConfig ->
                    newContents.add(
                        ActivityBannerItemData(
                            tabItemData.data.activityId,
                            bannerConfig.imgUrl,
                            tabItemData.data.activityName,
                            bannerConfig.jumpUrl,
                        )
                    )
                }
            }
            // Duplicate ids are dropped before lookup, so ids 3, 3, 5 become the set of 3 and 5.
            val giftIds = tabItemData.data.giftIds.toSet()
            // Any result other than Success counts as no gifts, which leaves at most the banner
            // entry.
            val gifts = when (val result = giftManager.getGiftsByIds(giftIds)) {
                is Result.Success -> {
                    result.data.orEmpty()
                }
                else -> emptyList()
            }
            newContents.addAll(gifts.map { RoomFlowStateInfo(it, false) }
                .apply {
                    // Only the first gift is marked selected, and with no gifts nothing is.
                    this.firstOrNull()?.isSelected = true
                })
            contents.clear()
            contents.addAll(newContents)
            contentLiveData.send(contents)
        }
    }
}
