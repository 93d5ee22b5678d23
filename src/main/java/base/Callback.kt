package base

/** Gets the one result of an asynchronous call. */
interface Callback<T> {
    fun onResult(value: T)
}
