package com.lanlatix.weparty.module.theme

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.api.ThemeApi
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.room.data.WPRoomInfo

/** Contract for the room theme feature, as the room's theme panel and its background call it. */
interface IThemeService : BaseService<IThemeService> {
    /** The [activity]'s theme view model; null when the feature is not there. */
    fun createThemeApi(activity: FragmentActivity): ThemeApi?

    /** The theme view model kept by [owner]; null when the feature is not there. */
    fun getThemeViewModel(owner: ViewModelStoreOwner): ThemeApi?

    /** Shows the theme of the room the user entered, as its room info gives it. */
    fun updateRoomInfo(roomInfo: WPRoomInfo?)
}
