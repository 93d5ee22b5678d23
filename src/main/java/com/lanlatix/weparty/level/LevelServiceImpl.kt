package com.lanlatix.weparty.level

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.level.VipConfig
import app.level.VipLevelEntry
import app.level.listener.LevelChangeListener
import app.selectable.TypedItem
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.level.manager.levelManager
import com.lanlatix.weparty.level.viewmodel.LevelViewModel
import com.lanlatix.weparty.module.level.ILevelService

/** The level module's service, which LevelModule loads by name: it hands each call to the LevelManager. */
internal class LevelServiceImpl : ILevelService {
    override fun getService(): ILevelService = this

    /** Pulls the VIP and SVIP level configs again. */
    override fun refreshLevel() = levelManager.refreshLevelInfo()

    /** Called once a share of the room went out: the day's share experience. */
    override fun releaseLevel() = levelManager.onShareRoom()

    override fun createLevelViewModel(owner: ViewModelStoreOwner): LevelViewModel =
        ViewModelProvider(owner)[LevelViewModel::class.java]

    override fun createLevelFloatView(data: TypedItem): BaseFloatView = levelManager.createFloatView(data)

    override fun addLevelListener(l: LevelChangeListener) = levelManager.addListener(l)

    override fun removeLevelListener(l: LevelChangeListener) = levelManager.removeListener(l)

    override fun startLevelTimer() = levelManager.startLevelTimer()

    override fun stopLevelTimer() = levelManager.stopLevelTimer()

    override fun getLevelConfig(level: Int): VipLevelEntry? = levelManager.getLevelConfig(level)

    override fun getLevelReward(level: Int): VipConfig? = levelManager.getLevelReward(level)

    override fun getLevelName(level: Int): String = levelManager.getLevelReward(level)?.name.orEmpty()

    /**
     * Whether a room action must wait for the user to leave invisibility. No join in this app is
     * invisible (the join request never sets breakInvisibleJoin), so none has to.
     */
    override fun isLevelEnabled(): Boolean = false
}
