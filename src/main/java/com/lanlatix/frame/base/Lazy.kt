package com.lanlatix.frame.base

/** A lazy value for one thread (the UI thread): made on first use without locking. */
fun <T> fastLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> createLazy(initializer: () -> T): Lazy<T> = fastLazy(initializer)

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = fastLazy(initializer)

fun <T> lazyFast(initializer: () -> T): Lazy<T> = fastLazy(initializer)

fun <T> lazyNone(initializer: () -> T): Lazy<T> = fastLazy(initializer)

fun <T> uiLazy(initializer: () -> T): Lazy<T> = fastLazy(initializer)

/** A lazy value that may be first used from several threads: made once, under a lock. */
fun <T> lazyAtomic(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/** The lazy helpers under the object name that screens call them by. */
object LazyUtils {
    fun <T> createLazy(initializer: () -> T): Lazy<T> = fastLazy(initializer)

    /** A lazy value that is null when the made value is not a T. */
    inline fun <reified T> lazySafeUncheckCast(noinline initializer: () -> Any?): Lazy<T?> = fastLazy { initializer() as? T }
}
