package com.lanlatix.weparty.gift.treasure

import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.gift.data.PacketGrabRecordRes
import com.lanlatix.weparty.module.gift.data.GrabGiftTreasureRes
import com.lanlatix.weparty.module.gift.data.TreasurePackageInfo
import platform.ApiResult

/**
 * 宝藏礼物管理接口
 */
interface TreasureGiftManager : DecorView<TreasureGiftListener> {

    /**
     * 获取宝藏礼物规则
     */
    suspend fun fetchTreasureRule(key: String): ApiResult<String>

    /**
     * 发送宝藏礼物
     */
    suspend fun sendTreasureGift(key: String, packageId: Long): ApiResult<PacketGrabRecordRes>

    /**
     * 获取宝藏礼物包
     */
    suspend fun getTreasurePackages(packageId: Long): ApiResult<List<TreasurePackageInfo>>

    /**
     * 抢宝藏礼物
     */
    suspend fun grabTreasureGift(clientRequestId: String, userId: Long): ApiResult<GrabGiftTreasureRes>

    /**
     * 获取上次抢礼物的结果
     */
    val lastGrabResult: GrabGiftTreasureRes?

    /**
     * 获取宝藏礼物ID列表
     */
    val treasureKeys: Set<String>
}
