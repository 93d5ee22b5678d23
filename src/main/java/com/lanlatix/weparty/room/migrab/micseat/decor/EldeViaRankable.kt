/*
 * Decoration callback that receives a seat's rank, which may be null.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import com.lanlatix.weparty.room.micseat.decor.DecorCallback

interface EldeViaRankable : DecorCallback {

    fun setRank(rank: Long?)
}
