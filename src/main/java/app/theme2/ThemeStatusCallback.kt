/*
 * Notifies theme changes and reports whether the theme is active.
 */
package app.theme2

interface ThemeStatusCallback {

    fun onThemeChanged()

    fun isThemeActive(): Boolean
}
