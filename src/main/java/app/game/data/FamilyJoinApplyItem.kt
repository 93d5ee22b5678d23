package app.game.data

import java.util.Locale

/** The text of a download's progress: its percent, or else the megabytes done of all. */
object FamilyJoinApplyItem {
    fun formatProgress(progress: Int?, current: Long, total: Long): String {
        if (progress != null) return "${progress.coerceIn(0, 100)}%"
        return String.format(Locale.US, "%.1fM/%.1fM", current / MB, total / MB)
    }

    private const val MB = 1024.0 * 1024.0
}
