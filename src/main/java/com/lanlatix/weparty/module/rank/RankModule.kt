/*
 * Forwards each rank call to the service that getService() supplies through the dynamic module
 * base, and defines an empty implementation with fixed answers. Callers use this object as an
 * IRankService without reaching the underlying service themselves.
 */
package com.lanlatix.weparty.module.rank

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import app.common.marker.Marker
import app.rank.model.BoardInfo
import app.rank.model.RankListItemData
import app.rank.model.RankListRes

internal object RankModule: BaseDynamicModule<IRankService>(IRankService::class), IRankService {

    override fun getRankStatus(): Int {
        return getService().getRankStatus()
    }

    override fun observeRank(owner: ViewModelStoreOwner): Marker? {
        return getService().observeRank(owner)
    }

    /**
     * Default arguments live only on the interface and overrides inherit them, so callers that
     * omit time and type through RankModule still get the current time and null.
     */
    override suspend fun getMedalRankList(boardInfo: BoardInfo, time: Long, type: String?) = getService().getMedalRankList(boardInfo, time, type)

    override fun emptyService(): IRankService {
        // The empty implementation reports status 1 and returns null for everything else,
        // including its own getService(), so callers must handle null boards, top info and
        // markers.
        return object : IRankService {
            override fun getRankStatus(): Int {
                return 1
            }

            override fun getService(): IRankService? {
                return null
            }

            override fun observeRank(owner: ViewModelStoreOwner): Marker? {
                return null
            }

            override suspend fun getMedalRankList(boardInfo: BoardInfo, time: Long, type: String?): RankListRes? {
                return null
            }

            override suspend fun getRankTopInfo(time: Long): Map<Int, Map<Int, List<RankListItemData>>>? {
                return null
            }
        }
    }

    override fun getModuleName(): String {
        return "rank"
    }

    override suspend fun getRankTopInfo(time: Long) = getService().getRankTopInfo(time)
}
