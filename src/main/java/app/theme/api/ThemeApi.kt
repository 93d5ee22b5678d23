package app.theme.api

import androidx.lifecycle.SSs5SSS55S_2
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import com.lanlatix.weparty.theme.data.ThemeResource
import platform.Result2

/**
 * Every call except preFetchTheme returns an SSs5SSS55S_2 holder. getThemeConfig and
 * getDownloadedThemes carry values without a Result2 wrapper, so they have no failure state.
 */
interface ThemeApi {
  fun fetchThemes(sort: String, popWindows: Boolean?): SSs5SSS55S_2<Result2<List<ThemeInfo>>>

  fun getThemeConfig() : SSs5SSS55S_2<ThemeResource>

  fun preFetchTheme(type: ThemePreFetchType?)

  fun getThemeResourceUrl(themeStyleKey: String, type: DynamicThemeResourceType): SSs5SSS55S_2<Result2<String>>

  fun fetchThemesFresh(sort: String, popWindows: Boolean?): SSs5SSS55S_2<Result2<List<ThemeInfo>>>

  fun useTheme(theme: ThemeInfo) : SSs5SSS55S_2<Result2<Any>>

  fun downloadTheme(themeId: Long) : SSs5SSS55S_2<Result2<Any>>

  fun getDownloadedThemes() : SSs5SSS55S_2<List<ThemeInfo>>
}
