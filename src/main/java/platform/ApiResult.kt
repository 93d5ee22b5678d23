package platform

/**
 * The outcome of an API call or other job that can fail: [Success] with its value, or [Failure]
 * with the [ServerError] that says why.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val value: T) : ApiResult<T>() {
        val data: T get() = value

        operator fun invoke(): T = value

        val response: T get() = value
    }

    data class Failure(val error: ServerError) : ApiResult<Nothing>()
}
