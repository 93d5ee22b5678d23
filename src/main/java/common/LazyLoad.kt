package common

/** A value made on its first read, on the main thread that views and dialogs read it from. */
fun <T> lazyLoad(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
