package com.lanlatix.weparty.theme.manager

import com.lanlatix.frame.frame.IBaseFrame
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import listener.ThemeRoomListener
import platform.ApiResult
import protocol.RemoteTheme
import protocol.RoomThemeNotify

/**
 * Listeners registered through BaseFrame are ThemeRoomListener instances.
 */
interface IThemeManager : IBaseFrame<ThemeRoomListener> {
    /** 当前主题 */
    fun getCurrentTheme(): ThemeInfo?
    /** 主题过期时间 */
    fun getThemeExpireTime(): Long
    /** 已加载的远端主题 */
    fun getLoadedThemes(): List<RemoteTheme>

    /**
     * isDynamic is nullable, so callers may leave the choice unset.
     */
    suspend fun addTheme(image: String, dynamicResource: String, isDynamic: Boolean?): ApiResult<List<ThemeInfo>>

    /** 注册主题Observer */
    fun registerThemeObserver(listener: RoomThemeNotify)

    /** 刷新房间主题 */
    fun updateRoomTheme(roomInfo: WPRoomInfo?)

    suspend fun deleteTheme(id: Long): ApiResult<Any>

    /**
     * The local file of the resource at [url], downloaded first when it is not there yet.
     */
    suspend fun suspendDownloadTheme(
        url: String,
        type: DynamicThemeResourceType,
    ): ApiResult<String>

    /** 预加载主题 */
    fun preFetchTheme(type: ThemePreFetchType?)

    /** 预加载主题图片 */
    fun preFetchThemeImages(type: ThemePreFetchType)

    suspend fun updateRoomThemeInfo(info: ThemeInfo): ApiResult<Boolean>
}
