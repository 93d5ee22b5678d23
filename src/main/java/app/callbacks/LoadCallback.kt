/*
 * Load callback: only onSuccess and onStatusChange lack no-op defaults.
 */
package app.callbacks

interface LoadCallback {
    fun onSuccess(url: String, time: Long = 0)

    fun onError(errCode: String) {}

    fun checkUrl(url: String, time: Long) {}

    fun onStatusChange(status: Int?, startTime: Long, endTime: Long)
}
