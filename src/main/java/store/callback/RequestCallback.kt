package store.callback

interface RequestCallback {
    fun logDebug(tag: String, message: String)
    /**
     * throwable may be null, so message is the only error detail always present.
     */
    fun logError(tag: String, message: String, throwable: Exception?)
}
