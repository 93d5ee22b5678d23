package store.callback

interface RequestCallback {
    fun onSuccess(domain: String, result: String)
    /**
     * throwable may be null, so message is the only failure detail always present.
     */
    fun onFailure(domain: String, message: String, throwable: Exception?)
}
