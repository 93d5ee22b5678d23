package com.lanlatix.weparty.module.theme

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.api.ThemeApi
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.room.data.WPRoomInfo

/**
 * The room theme feature's entry: forwards to its service. Its empty service hands out no theme
 * view model, so the theme panel then lists no themes.
 */
object ThemeModule : BaseDynamicModule<IThemeService>(IThemeService::class), IThemeService {

    override fun getModuleName() = "theme"

    override fun createEmptyService(): IThemeService = object : IThemeService {
        override fun createThemeApi(activity: FragmentActivity): ThemeApi? = null
        override fun getThemeViewModel(owner: ViewModelStoreOwner): ThemeApi? = null
        override fun updateRoomInfo(roomInfo: WPRoomInfo?) {}
        override fun getService(): IThemeService? = null
    }

    override fun createThemeApi(activity: FragmentActivity): ThemeApi? = getService().createThemeApi(activity)

    override fun getThemeViewModel(owner: ViewModelStoreOwner): ThemeApi? = getService().getThemeViewModel(owner)

    override fun updateRoomInfo(roomInfo: WPRoomInfo?) = getService().updateRoomInfo(roomInfo)
}
