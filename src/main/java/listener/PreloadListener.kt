package listener

/** The result of preloading an image into the memory cache. */
interface PreloadListener {
    fun onSuccess(url: String)

    fun onFailure()
}
