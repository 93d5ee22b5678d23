/*
 * Merges a server gift list into the manager. Offline or rejected gifts are removed and new ids
 * are added. Stored gifts are replaced when the incoming version is higher or forceUpdate is set.
 * Changes are batched, so sorting, publishing, notifying and pre-downloading run once at the end,
 * and only if anything changed.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftStatus

internal suspend fun GiftManager.updateGifts(
    newGiftList: List<GiftInfo>,
    notify: Boolean,
    preDownload: Boolean,
    priority: TaskPriority,
    forceUpdate: Boolean
) {
    var hasUpdate = false
    val latestIds = mutableSetOf<Long>()
    newGiftList.forEach {
        // 删除离线礼物
        if (it.status == GiftStatus.OFFLINE.status || it.status == GiftStatus.APPROVAL_REJECT.status) {
            if (removeGift(it)) {
                hasUpdate = true
            }
        } else {
            // The lookup by id decides whether the gift is added or replaced.
            val giftInfo = giftMap[it.id]
            if (giftInfo == null) {
                // 之前不存在，现在多了新礼物
                addGift(it)
                hasUpdate = true
            } else {
                // A stored gift is replaced only by a higher version unless forced. For example,
                // stored 3 and incoming 4 is replaced, while incoming 3 is kept.
                if (giftInfo.version < it.version) {
                    // 礼物配置版本升级，更新配置
                    removeGift(giftInfo)
                    addGift(it)
                    hasUpdate = true
                } else if (forceUpdate) {
                    // 强制更新
                    removeGift(giftInfo)
                    addGift(it)
                    hasUpdate = true
                }
            }
            latestIds.add(it.id)
        }
    }
    // The list is sorted ascending by sort before it is published. Lists with one entry or none
    // are left as they are.
    if (hasUpdate) {
        // 排序
        getGiftList().takeIf { it.size > 1 }?.sortWith { o1, o2 -> o1.sort.compareTo(o2.sort) }
        // 更新礼物列表
        publishGifts(getGiftList())
        if (notify) {
            // 通知全局观察者礼物变更了
            notifyGiftsChanged(getGiftSnapshot())
        }
        // The caller's priority applies to the whole list, not only to the changed gifts.
        if (preDownload) {
            // 预下载礼物通用资源
            preDownloadGifts(getGiftList(), priority)
        }
    }
}
