package com.lanlatix.frame.util

import android.net.Uri
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File

/** Fresco image requests of a url or of a file path. */
object ImageRequestUtils {
    fun buildImageRequest(path: String): ImageRequest {
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        return ImageRequestBuilder.newBuilderWithSource(uri).build()
    }
}
