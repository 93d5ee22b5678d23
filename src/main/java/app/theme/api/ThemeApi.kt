package app.theme.api

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import com.lanlatix.weparty.theme.data.ThemeResource
import platform.ApiResult

/**
 * Every call except preFetchTheme returns an LiveData holder. getThemeConfig and
 * getDownloadedThemes carry values without a ApiResult wrapper, so they have no failure state.
 */
interface ThemeApi {
  fun fetchThemes(sort: String, popWindows: Boolean?): LiveData<ApiResult<List<ThemeInfo>>>

  fun getThemeConfig() : LiveData<ThemeResource>

  fun preFetchTheme(type: ThemePreFetchType?)

  fun getThemeResourceUrl(themeStyleKey: String, type: DynamicThemeResourceType): LiveData<ApiResult<String>>

  fun fetchThemesFresh(sort: String, popWindows: Boolean?): LiveData<ApiResult<List<ThemeInfo>>>

  fun useTheme(theme: ThemeInfo) : LiveData<ApiResult<Any>>

  fun downloadTheme(themeId: Long) : LiveData<ApiResult<Any>>

  fun getDownloadedThemes() : LiveData<List<ThemeInfo>>
}
