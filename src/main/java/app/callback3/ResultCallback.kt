/*
 * Reports an outcome: success, or an error with a nullable message.
 */
package app.callback3

/**
 * 通用结果回调接口
 */
interface ResultCallback {
    fun onSuccess()
    fun onError(message: String?)
}
