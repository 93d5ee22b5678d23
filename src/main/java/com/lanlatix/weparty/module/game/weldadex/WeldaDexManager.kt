/*
 * Defines the frame-managed contract for per-game WeldaDex info: a refresh trigger, a
 * non-suspending nullable lookup, and a suspending fetch for one game. Changes reach registered
 * listeners.
 */
package com.lanlatix.weparty.module.game.weldadex

import gamehubdata.WeldaDexItemInfo
import com.lanlatix.frame.frame.IBaseFrame as FrameManager
import com.lanlatix.weparty.zalvovo.data.Game
import platform.ApiResult
import gamehublistener.WeldaDexListener

/**
 * Registered WeldaDexListeners receive the per-game hub changes.
 */
interface WeldaDexManager: FrameManager<WeldaDexListener> {

    fun refreshWeldaDexInfos()

    /**
     * Returns null when the manager has no info for the game.
     */
    fun getWeldaDexInfo(game: Game): WeldaDexItemInfo?

    suspend fun fetchWeldaDexInfo(game: Game): ApiResult<Any>
}
