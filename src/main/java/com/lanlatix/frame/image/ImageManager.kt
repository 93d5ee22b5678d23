/*
 * Declares an image-loading contract: bitmaps are fetched synchronously with a timeout or
 * delivered to listeners, and images can be preloaded, resized by URL and found in or cleared from
 * a cache.
 */
package com.lanlatix.frame.image

import android.graphics.Bitmap
import app.imageurl.ImageUrlProvider
import imageload.BitmapLoadListener
import listener.ImageLoadListener
import listener.PreloadListener
import java.io.File

interface ImageManager {
    /**
     * Mutable and nullable, so callers must allow for no provider being set.
     */
    var resizer: ImageUrlProvider?

    fun getBitmapSync(uri: String, timeout: Int, isMustGetSync: Boolean = false): Bitmap?
    fun loadBitmap(url: String, listener: BitmapLoadListener)
    fun loadImage(url: String, listener: ImageLoadListener)
    fun preloadImage(url: String, listener: PreloadListener?)
    fun onTrimMemory(level: Int)
    fun registerCallback(provider: ImageUrlProvider)
    fun getCacheFile(uri: String): File?
    fun buildResizedUrl(url: String, width: Int, height: Int): String
    /**
     * These suspend members must be called from a coroutine. prefetchToDiskCache also accepts a null uri.
     */
    suspend fun getCacheSize(): Long
    suspend fun clearCache()
    suspend fun prefetchToDiskCache(uri: String?)
}
