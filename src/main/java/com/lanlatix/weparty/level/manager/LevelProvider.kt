/*
 * Declares the level operations the app calls: dialogs, level and SVIP config lookups, experience
 * grants, the level timer and room events. Through ListenerHost it also lets callers register
 * LevelChangeListener instances.
 */
package com.lanlatix.weparty.level.manager

import com.lanlatix.frame.frame.ListenerHolder as ListenerHost
import com.lanlatix.frame.oss.ossService
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import app.level.LevelData
import com.lanlatix.weparty.level.data.AddLevelExpType
import app.level.VipConfig
import app.level.VipLevelEntry
import app.level.listener.LevelChangeListener
import app.network.response.BaseResponse
import platform.ApiResult as Result
import app.selectable.TypedItem

interface LevelProvider : ListenerHost<LevelChangeListener> {

    companion object {
        /**
         * This is resolved once, on first access to the companion, by asking the OSS service for
         * the URL of a fixed video path.
         */
        val birthdayVideoUrl = ossService().getUrl("/gift/Birthday2.mp4")
    }

    fun showLevelDialog()

    fun refreshLevelInfo()

    fun createFloatView(dataItem: TypedItem): BaseFloatView

    fun isFloatViewShowing(): Boolean

    /**
     * Suspends and wraps the server's level response for the given uid in a Result.
     */
    suspend fun fetchLevelInfo(uid: Long): Result<BaseResponse<LevelData>>

    fun startLevelTimer()

    fun stopLevelTimer()

    suspend fun resolveLevelUrl(url: String): Result<String>

    /**
     * This lookup is synchronous and returns null when no entry matches.
     */
    fun getLevelConfig(level: Int): VipLevelEntry?

    fun getLevelReward(type: Int): VipConfig?

    fun showBreakInvisibleDialog(): Boolean

    fun pullVipConfigs()

    fun pullSVipConfigs()

    fun onEnterRoom()

    fun onShareRoom()

    /**
     * Unlike getLevelConfig and getLevelReward, this lookup suspends, and it may return null.
     */
    suspend fun getSVipLevelConfig(level: Int): VipConfig?

    suspend fun addLevelExp(type: AddLevelExpType): Result<BaseResponse<LevelData>>
}
