package app.theme.api

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import com.lanlatix.weparty.theme.data.ThemeResource
import platform.Result2

/**
 * Every call except preFetchTheme returns an LiveData holder. getThemeConfig and
 * getDownloadedThemes carry values without a Result2 wrapper, so they have no failure state.
 */
interface ThemeApi {
  fun fetchThemes(sort: String, popWindows: Boolean?): LiveData<Result2<List<ThemeInfo>>>

  fun getThemeConfig() : LiveData<ThemeResource>

  fun preFetchTheme(type: ThemePreFetchType?)

  fun getThemeResourceUrl(themeStyleKey: String, type: DynamicThemeResourceType): LiveData<Result2<String>>

  fun fetchThemesFresh(sort: String, popWindows: Boolean?): LiveData<Result2<List<ThemeInfo>>>

  fun useTheme(theme: ThemeInfo) : LiveData<Result2<Any>>

  fun downloadTheme(themeId: Long) : LiveData<Result2<Any>>

  fun getDownloadedThemes() : LiveData<List<ThemeInfo>>
}
