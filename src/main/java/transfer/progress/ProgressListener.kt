package transfer.progress

interface ProgressListener {

    /**
     * Progress as a percentage; onProgress below carries the raw current and total counts.
     */
    fun onProgressPercent(progress: Int) {}

    fun onProgress(current: Long, total: Long)

    fun onError() {}

    /** The module asked for is installed. */
    fun onInstalled() {}

    /** The install failed; [errorCode] says why. */
    fun onFailure(errorCode: Int) {}
}
