/*
 * Declares callbacks for a ready Fresco image reference and for release; the nested defaults
 * object gives do-nothing bodies that take the listener explicitly.
 */
package image.listener

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage

interface ImageListener {
    fun onImageReady(reference: CloseableReference<CloseableImage>)
    fun onRelease()

    object ImageListenerDefaults {
        fun onImageReadyDefault(listener: ImageListener, reference: CloseableReference<CloseableImage>) {}
        fun onReleaseDefault(listener: ImageListener) {}
    }
}
