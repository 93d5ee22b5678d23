package app.level

/** Comparisons of level data for list diffing. */
object ResourceUtil {
    fun isLevelDataSame(old: LevelData, new: LevelData): Boolean = old == new
}
