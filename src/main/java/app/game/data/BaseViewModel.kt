package app.game.data

/**
 * The state of a game package's download, as the play center's entrances show it: whether one was
 * started, whether the latest package is installed, whether it failed, and how far it got.
 */
interface BaseViewModel {
    fun isStarted(): Boolean

    fun isFinished(): Boolean

    fun isError(): Boolean

    /** Percent done, or null when the total is not known. */
    fun progress(): Int?

    fun downloadedSize(): Long

    fun totalSize(): Long
}
