package com.lanlatix.weparty.module.theme

import androidx.fragment.app.FragmentActivity
import app.theme.api.ThemeApi
import com.lanlatix.frame.aab.BaseDynamicModule

/**
 * The room theme feature's entry: forwards to its service. Its empty service hands out no theme
 * view model, so the theme panel then lists no themes.
 */
object ThemeModule : BaseDynamicModule<IThemeService>(IThemeService::class), IThemeService {

    override fun getModuleName() = "theme"

    override fun createEmptyService(): IThemeService = object : IThemeService {
        override fun createThemeApi(activity: FragmentActivity): ThemeApi? = null
        override fun getService(): IThemeService? = null
    }

    override fun createThemeApi(activity: FragmentActivity): ThemeApi? = getService().createThemeApi(activity)
}
