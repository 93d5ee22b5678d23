package imageload

import android.graphics.Bitmap

/**
 * What the image service tells of one bitmap load: its start, its progress, then the bitmap, a
 * failure or a cancellation. Each has an empty default.
 */
interface BitmapLoadListener {
    fun onStart() {}

    /** [progress] runs from 0 to 1. */
    fun onProgress(progress: Float) {}

    /** [bitmap] is the listener's own mutable copy. */
    fun onSuccess(bitmap: Bitmap) {}

    fun onFailure() {}

    fun onCancel() {}
}
