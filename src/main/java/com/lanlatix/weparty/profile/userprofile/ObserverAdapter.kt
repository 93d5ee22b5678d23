/*
 * Wraps a one-argument function as a LiveData observer and exposes that function as its delegate.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: Function1<Object?, Unit>) : Observer<Object?>, FunctionAdapter {
    public final override fun equals(other: Any?): Boolean {
        // Adapters are equal when their delegates are equal, so two wrappers around the same
        // function match each other.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    public override fun getFunctionDelegate(): Function<*> = function

    /**
     * The hash code comes from the delegate so that it agrees with equals.
     */
    public final override fun hashCode(): Int = getFunctionDelegate().hashCode()

    public final override fun onChanged(value: Object?): Unit = function.invoke(value)
}
