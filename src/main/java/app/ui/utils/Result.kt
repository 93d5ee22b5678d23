package app.ui.utils

import platform.Result2

fun Result2<*>.isSuccess(): Boolean {
    return this is Result2.Success
}

fun <T> Result2<T>.getOrNull(): T? {
    // Any failure maps to null, just like a success holding null.
    return if (isSuccess()) (this as Result2.Success).value else null
}
