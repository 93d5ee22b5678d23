package platform

/**
 * The outcome of an API call or other job that can fail: [Success] with its value, or [Failure]
 * with the [ServerError] that says why.
 */
sealed class Result2<out T> {

    data class Success<out T>(val value: T) : Result2<T>() {
        val data: T get() = value

        operator fun invoke(): T = value

        val response: T get() = value
    }

    data class Failure(val error: ServerError) : Result2<Nothing>()
}
