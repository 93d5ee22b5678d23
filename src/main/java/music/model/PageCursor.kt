package music.model

internal class PageCursor(
    val start: Int = 1,
    val end: Int = 10,
) {
    // Current page, starting at the first page
    var current: Int = start

    /**
     * Never checks end; callers must compare current with end themselves.
     */
    fun next() {
        current++
    }

    fun reset() {
        current = start
    }

    fun isAtStart(): Boolean = current == start
}
