/*
 * Callback given a socket request, a status code and optional response text.
 */
package app.network.response

interface SocketCallback {
    fun onMsg(req: SocketReqInfo, code: Int, response: String? = null)
}
