/*
 * Declares the level feature's contract: refreshing and releasing level state, creating its view
 * model and float view, adding and removing change listeners, starting and stopping a timer, and
 * per-level lookups for config, reward and name.
 */
package com.lanlatix.weparty.module.level

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.level.viewmodel.LevelViewModel
import app.level.VipConfig
import app.level.VipLevelEntry
import app.level.listener.LevelChangeListener
import app.selectable.TypedItem

interface ILevelService : BaseService<ILevelService> {
    fun refreshLevel()

    fun releaseLevel()

    fun createLevelViewModel(owner: ViewModelStoreOwner): LevelViewModel?

    fun createLevelFloatView(data: TypedItem): BaseFloatView?

    fun addLevelListener(l: LevelChangeListener)

    fun startLevelTimer()

    fun stopLevelTimer()

    fun removeLevelListener(l: LevelChangeListener)

    /**
     * Lookups take a level number and return nullable results, so callers must handle a level with
     * no entry.
     */
    fun getLevelConfig(level: Int): VipLevelEntry?

    fun getLevelReward(level: Int): VipConfig?

    fun getLevelName(level: Int): String

    fun isLevelEnabled(): Boolean
}
