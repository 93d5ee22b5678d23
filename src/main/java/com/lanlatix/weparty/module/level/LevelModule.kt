/*
 * Exposes the level feature through one object that is both a dynamic module and an ILevelService.
 * Every service call on it is forwarded to getService() from BaseDynamicModule. emptyService
 * builds an implementation in which each method does nothing and each query returns null, an empty
 * name or false.
 */
package com.lanlatix.weparty.module.level

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.level.viewmodel.LevelViewModel
import app.level.VipConfig
import app.level.VipLevelEntry
import app.level.listener.LevelChangeListener
import app.selectable.TypedItem

object LevelModule : BaseDynamicModule<ILevelService>(ILevelService::class), ILevelService {
    /**
     * Returns an anonymous ILevelService: its void methods have empty bodies, its factories and
     * lookups return null, getLevelName returns an empty string, and isLevelEnabled returns false.
     */
    override fun emptyService(): ILevelService {
        return object : ILevelService {
            override fun refreshLevel() {
            }

            override fun releaseLevel() {
            }

            override fun createLevelViewModel(owner: ViewModelStoreOwner): LevelViewModel? {
                return null
            }

            override fun createLevelFloatView(data: TypedItem): BaseFloatView? {
                return null
            }

            override fun addLevelListener(l: LevelChangeListener) {
            }

            override fun startLevelTimer() {
            }

            override fun stopLevelTimer() {
            }

            override fun removeLevelListener(l: LevelChangeListener) {
            }

            override fun getLevelConfig(level: Int): VipLevelEntry? {
                return null
            }

            override fun getLevelReward(level: Int): VipConfig? {
                return null
            }

            override fun getLevelName(level: Int): String {
                return ""
            }

            override fun isLevelEnabled(): Boolean {
                return false
            }

            /**
             * The returned object's own getService also gives null, so it exposes no inner
             * service.
             */
            override fun getService(): ILevelService? {
                return null
            }
        }
    }
    /**
     * Returned to BaseDynamicModule as this module's name.
     */
    override fun getModuleName(): String = "level"

    /**
     * Each override below passes its arguments unchanged to getService() and returns that result,
     * adding no logic or null checks of its own.
     */
    override fun refreshLevel() {
        getService().refreshLevel()
    }

    override fun releaseLevel() {
        getService().releaseLevel()
    }

    override fun createLevelViewModel(owner: ViewModelStoreOwner): LevelViewModel? {
        return getService().createLevelViewModel(owner)
    }

    override fun createLevelFloatView(data: TypedItem): BaseFloatView? {
        return getService().createLevelFloatView(data)
    }

    override fun addLevelListener(l: LevelChangeListener) {
        getService().addLevelListener(l)
    }

    override fun startLevelTimer() {
        getService().startLevelTimer()
    }

    override fun stopLevelTimer() {
        getService().stopLevelTimer()
    }

    override fun removeLevelListener(l: LevelChangeListener) {
        getService().removeLevelListener(l)
    }

    /**
     * Results, including null for a level without config, pass straight through to the caller.
     */
    override fun getLevelConfig(level: Int): VipLevelEntry? {
        return getService().getLevelConfig(level)
    }

    override fun getLevelReward(level: Int): VipConfig? {
        return getService().getLevelReward(level)
    }

    override fun getLevelName(level: Int): String {
        return getService().getLevelName(level)
    }

    override fun isLevelEnabled(): Boolean {
        return getService().isLevelEnabled()
    }
}
