/*
 * Receives the outcome of a socket call as one ApiResult.
 */
package network.socket

import platform.ApiResult

interface SocketCallback<T> {
    fun onResult(result: ApiResult<out T>)
}
