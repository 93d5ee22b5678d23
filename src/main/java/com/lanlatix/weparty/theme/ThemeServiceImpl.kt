/*
 * Implements the theme module's service interface. Callers get ThemeApi views of a ThemeViewModel,
 * and room info updates go straight to the shared themeManager. createThemeApi is
 * getThemeViewModel with the activity as owner.
 */
package com.lanlatix.weparty.theme

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.api.ThemeApi
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.theme.IThemeService
import com.lanlatix.weparty.theme.manager.themeManager
import com.lanlatix.weparty.theme.viewmodel.ThemeViewModel
import com.lanlatix.weparty.theme.viewmodel.ThemeViewModelFactory

/** The theme module's service: the theme view model of a screen, over the one theme manager. */
class ThemeServiceImpl : IThemeService {

    override fun getService(): IThemeService = this

    override fun createThemeApi(activity: FragmentActivity): ThemeApi = getThemeViewModel(activity)

    /**
     * ViewModelProvider returns the existing view model for this owner when there is one, so
     * repeated calls from the same screen share one instance.
     */
    override fun getThemeViewModel(owner: ViewModelStoreOwner): ThemeApi =
        ViewModelProvider(owner, ThemeViewModelFactory())[ThemeViewModel::class.java]

    override fun updateRoomInfo(roomInfo: WPRoomInfo?) {
        themeManager.updateRoomTheme(roomInfo)
    }
}
