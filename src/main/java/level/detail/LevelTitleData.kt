/*
 * Immutable value pairing a title with an Int position; equality compares both.
 */
package level.detail

data class LevelTitleData(val title: String, val position: Int)
