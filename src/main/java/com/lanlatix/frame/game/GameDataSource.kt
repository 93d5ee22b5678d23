package com.lanlatix.frame.game

import com.lanlatix.frame.util.rawClass
import java.lang.reflect.ParameterizedType

/** The answer a game gives to one call of the app: its data, or an error code ([GameErrorCode]). */
interface GameDataSource<T> {
    fun onSuccess(data: T)

    fun onError(code: Int)

    fun reject(code: Int) = onError(code)

    companion object {
        val resolver = Resolver

        object Resolver {
            /** The data class that [callback] takes, read from its type argument. */
            fun resolveType(callback: GameDataSource<*>): Class<*>? {
                val type = callback.javaClass.genericInterfaces.firstOrNull {
                    (it as? ParameterizedType)?.rawType == GameDataSource::class.java
                } as? ParameterizedType ?: return Any::class.java
                return type.actualTypeArguments[0].rawClass()
            }
        }
    }
}

/** The error codes of a call between the app and a game. */
enum class GameErrorCode(val code: Int) {
    SUCCESS(0),
    CALLBACK_DATA_NULL(-1001),
    DATA_TYPE_ERROR(-1002),
    DATA_PARSE_ERROR(-1003),
    DATA_TO_JSON_ERROR(-1004),
    CALLBACK_TIMEOUT(-1005),
}

/** A call to the game: the id its answer comes back under (none when no answer is awaited) and its data. */
data class GameRequest<T>(
    @com.google.gson.annotations.SerializedName("callbackId") val callbackId: String?,
    @com.google.gson.annotations.SerializedName("data") val data: T?,
)

/** A call to the game that waits for its answer, and the task that fails it when none comes. */
class PendingCallback(val callback: GameDataSource<Any>, val timeoutTask: Runnable)
