/*
 * Adapts a Kotlin function to an androidx Observer and forwards each onChanged value to it, with
 * equality and hashing based on the wrapped function.
 */
package com.lanlatix.weparty.room.luckynumber

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a lambda; equal to any observer adapting the same function.
internal class LambdaObserver<T>(val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        callback(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals across wrappers of one function.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
