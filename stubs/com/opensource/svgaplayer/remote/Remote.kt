// Stand-in for the SVGA player's fetchers (com.opensource.svgaplayer.remote; not served): where it
// asks for the images that a movie's dynamic content names.
package com.opensource.svgaplayer.remote

import android.graphics.Bitmap
import java.io.InputStream

interface Fetcher {
    fun fetch(url: String): InputStream
}

interface ImageFetcher {
    interface Callback {
        fun onSuccess(bitmap: Bitmap, forKey: String)
        fun onFailure(error: Exception, forKey: String)
    }

    fun fetchImage(url: String, forKey: String, callback: Callback?)
}
