/*
 * Theme picker callbacks: add a new theme or choose an existing one.
 */
package couple.listener

import com.lanlatix.weparty.couple.data.ThemeInfo

interface ThemeSelectListener {
    fun onAddThemeClick()
    fun onThemeClick(item: ThemeInfo)
}
