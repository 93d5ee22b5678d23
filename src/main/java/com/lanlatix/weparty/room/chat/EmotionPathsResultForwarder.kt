/*
 * Passes a nullable result holding a list of strings to a callback that needs a non-null result. A
 * null result throws before the callback runs.
 */
package com.lanlatix.weparty.room.chat

import kotlin.jvm.internal.Lambda
import platform.ApiResult as Result

internal class EmotionPathsResultForwarder(
    private val callback: (Result<List<String>>) -> Unit
) : Lambda<Unit>(1), Function1<Result<List<String>>?, Unit> {

    override fun invoke(result: Result<List<String>>?) {
        callback(result!!)
    }
}
