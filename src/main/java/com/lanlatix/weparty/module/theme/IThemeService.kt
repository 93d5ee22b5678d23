package com.lanlatix.weparty.module.theme

import androidx.fragment.app.FragmentActivity
import app.theme.api.ThemeApi
import com.lanlatix.frame.aab.BaseService

/** Contract for the room theme feature, as the room's theme panel calls it. */
interface IThemeService : BaseService<IThemeService> {
    /** The [activity]'s theme view model; null when the feature is not there. */
    fun createThemeApi(activity: FragmentActivity): ThemeApi?
}
