/*
 * Callbacks for clicking, previewing, deleting and adding themes.
 */
package app.theme

import com.lanlatix.weparty.theme.data.ThemeInfo

interface ThemeActionListener {
  fun onThemeClick(theme: ThemeInfo)

  fun onThemePreviewClick(theme: ThemeInfo)

  fun onDeleteThemeClick(theme: ThemeInfo)

  fun onAddThemeClick()
}
