package lazyutil

/** A value made on its first use, on the main thread's terms (no lock). */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
