package transfer.progress

interface ProgressListener {

    /**
     * Progress as a percentage; onProgress below carries the raw current and total counts.
     */
    fun onProgressPercent(progress: Int)

    fun onProgress(current: Long, total: Long)

    fun onError()
}
