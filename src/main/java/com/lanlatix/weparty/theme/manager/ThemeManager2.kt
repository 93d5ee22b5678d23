package com.lanlatix.weparty.theme.manager

import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import listeners.ThemeRoomListener
import platform.Result2
import themes.RemoteTheme
import themes.RoomThemeNotify

/**
 * Listeners registered through BaseFrame are ThemeRoomListener instances.
 */
interface ThemeManager2 : BaseFrame<ThemeRoomListener> {
    /** 当前主题 */
    fun getCurrentTheme(): ThemeInfo?
    /** 主题过期时间 */
    fun getThemeExpireTime(): Long
    /** 已加载的远端主题 */
    fun getLoadedThemes(): List<RemoteTheme>

    /**
     * forceUpdate is nullable, so callers may leave the refresh choice unset.
     */
    suspend fun fetchThemes(type: String, tag: String, forceUpdate: Boolean?): Result2<List<ThemeInfo>>

    /** 注册主题Observer */
    fun registerThemeObserver(listener: RoomThemeNotify)

    /** 刷新房间主题 */
    fun updateRoomTheme(roomInfo: WPRoomInfo?)

    suspend fun fetchThemeCost(themeId: Long): Result2<Any>

    /**
     * themeId is a String here but a Long in fetchThemeCost.
     */
    suspend fun fetchDynamicResource(
        themeId: String,
        resourceType: DynamicThemeResourceType,
    ): Result2<String>

    /** 预加载主题 */
    fun preFetchTheme(type: ThemePreFetchType?)

    suspend fun downloadTheme(themeInfo: ThemeInfo): Result2<Boolean>
}
