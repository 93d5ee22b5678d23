/*
 * Loads the gift list from cache or network and publishes a snapshot. It also resolves gifts by
 * id, using the in-memory giftMap first and a network request for the rest.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import platform.ApiResult

internal suspend fun GiftManager.loadGifts(forceNet: Boolean, giftPageType: GiftPageType) {
    // Without forceNet, an already filled list is reused. Otherwise the cache is tried first, and
    // the network only if the cache fails.
    if (!forceNet) {
        if (giftList.isEmpty()) {
            val fromCache = fetchGiftsFromCache()
            if (fromCache !is ApiResult.Success) {
                fetchGiftsFromNet()
            }
        }
    } else {
        // With forceNet, the network goes first. The cache is a fallback only when the network
        // fails and no gifts are loaded yet.
        val fromNet = fetchGiftsFromNet()
        if (fromNet !is ApiResult.Success && giftList.isEmpty()) {
            fetchGiftsFromCache()
        }
    }
    // Listeners get the snapshot on every path, even if both sources failed.
    notifyGifts(giftSnapshot, giftPageType)
}

/**
 * Always returns Success. For ids {1,2,3} with 1 and 2 in giftMap, it returns those two plus
 * whatever the request returns for {3}. A failed request just drops the missing ids.
 */
internal suspend fun GiftManager.loadGiftsByIds(idSet: Set<Long>): ApiResult.Success<List<GiftInfo>> {
    val result = mutableListOf<GiftInfo>()
    // 先从当前管理列表中取
    val listIdSet = idSet.toMutableSet()
    idSet.forEach {
        giftMap[it]?.let { info ->
            result += info
            listIdSet.remove(it)
        }
    }
    // 如果都在列表中，则直接返回结果
    if (listIdSet.isEmpty()) {
        return ApiResult.Success(result)
    }
    // 还有不在管理列表中的礼物在网络请求
    val giftConfigByIds = giftHttpService.getGiftConfigByIds(listIdSet)
    if (giftConfigByIds is ApiResult.Success) {
        // Fetched gifts are added to the result, and their effects are queued for download at low
        // priority.
        giftConfigByIds.value.data?.let { list ->
            if (list.isNotEmpty()) {
                result += list
                // 下载礼物文件
                downloadGiftEffects(list, TaskPriority.LOW)
            }
        }
    }
    return ApiResult.Success(result)
}
