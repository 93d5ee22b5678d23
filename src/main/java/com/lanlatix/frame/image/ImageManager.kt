package com.lanlatix.frame.image

import android.graphics.Bitmap
import app.imageurl.ImageUrlProvider
import image.listener.ImageListener
import image.listener.ImageMessageListener
import image.listener.ImageProgressListener
import java.io.File

interface ImageManager {
    /**
     * May return null. isMustGetSync defaults to false.
     */
    fun getBitmapSync(uri: String, timeout: Int, isMustGetSync: Boolean = false): Bitmap?
    fun setDisplayOptions(url: String, imageProgressListener: ImageProgressListener)
    fun loadImage(url: String, imageListener: ImageListener)
    fun preloadImage(url: String, listener: ImageMessageListener?)
    fun onTrimMemory(level: Int)
    fun registerCallback(provider: ImageUrlProvider)
    fun getCachedFile(uri: String): File?
    fun buildResizedUrl(url: String, width: Int, height: Int): String
    /**
     * These suspend members must be called from a coroutine. removeCache also accepts a null uri.
     */
    suspend fun getCacheSize(): Long
    suspend fun clearDiskCache()
    suspend fun removeCache(uri: String?)
}
