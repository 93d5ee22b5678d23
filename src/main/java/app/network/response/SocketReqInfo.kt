/*
 * Holds one socket request's sequence id, uri, send time and callback.
 */
package app.network.response

data class SocketReqInfo(
    val seqId: Long,
    val uri: String,
    val reqTime: Long,
    val callback: SocketCallback,
    var isCoreReq: Boolean = false
) {
    /**
     * Optional task for when the request times out.
     */
    var timeoutTask: Runnable? = null
}
