package listener

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemeResource

/** Hears the theme manager: the user's theme list, and the theme of the room the user is in. */
interface ThemeRoomListener : BaseListener {
    fun onThemesChanged(themes: List<ThemeInfo>)

    fun onRoomThemeChanged(themeResource: ThemeResource)
}
