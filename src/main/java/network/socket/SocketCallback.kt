package network.socket

import platform.Result2

/**
 * Shown calls report success and failure alike through this one method.
 */
interface SocketCallback<T> {
    fun onResult(result: Result2<out T>)
}
