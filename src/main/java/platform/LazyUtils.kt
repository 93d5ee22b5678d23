package platform

/**
 * Lazy values made on first use without locking: the views, adapters and services that the app
 * holds this way are first used on one thread.
 */
object LazyUtils {
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}

fun <T> fastLazy(initializer: () -> T): Lazy<T> = LazyUtils.createLazy(initializer)
