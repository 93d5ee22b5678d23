/*
 * Declares the rank feature's service: a synchronous status switch, observation scoped to a
 * ViewModelStoreOwner, and suspend lookups for medal boards and top-rank data, whose time
 * parameters default to the clock reading at each call.
 */
package com.lanlatix.weparty.module.rank

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import app.common.marker.Marker
import app.rank.model.BoardInfo
import app.rank.model.RankListItemData
import app.rank.model.RankListRes

interface IRankService : BaseService<IRankService> {

    /**
     * 获取榜单开关
     */
    fun getRankStatus(): Int

    fun observeRank(owner: ViewModelStoreOwner): Marker?

    /**
     * 获取鼓励勋章类型的榜单
     */
    suspend fun getMedalRankList(boardInfo: BoardInfo, time: Long = System.currentTimeMillis(), type: String? = null) : RankListRes?

    /**
     * @param time 当前时间
     */
    suspend fun getRankTopInfo(time: Long = System.currentTimeMillis()): Map<Int, Map<Int, List<RankListItemData>>>?
}
