/*
 * Helpers that read an ApiResult: a success check, and the Success value or null.
 */
package app.ui.utils

import platform.ApiResult

fun ApiResult<*>.isSuccess(): Boolean {
    return this is ApiResult.Success
}

fun <T> ApiResult<T>.getOrNull(): T? {
    return if (isSuccess()) (this as ApiResult.Success).value else null
}
