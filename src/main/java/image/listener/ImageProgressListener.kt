/*
 * Declares the stages of an image load: start, fractional progress, an intermediate bitmap, the
 * final image and release. The nested defaults object holds a do-nothing version of each stage,
 * taking the listener as an explicit parameter.
 */
package image.listener

import android.graphics.Bitmap

interface ImageProgressListener {
    fun onStart()
    fun onProgressUpdate(progress: Float)
    fun onIntermediateImageSet(bitmap: Bitmap)
    fun onFinalImageSet()
    fun onRelease()

    object ImageProgressListenerDefaults {
        fun onRelease(listener: ImageProgressListener) {}
        fun onStart(listener: ImageProgressListener) {}
        fun onIntermediateImageSet(listener: ImageProgressListener, bitmap: Bitmap) {}
        fun onProgressUpdate(listener: ImageProgressListener, progress: Float) {}
        fun onFinalImageSet(listener: ImageProgressListener) {}
    }
}
