package listener

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage

/** The result of a decoded-image load; the listener owns and closes the reference it gets. */
interface ImageLoadListener {
    fun onSuccess(reference: CloseableReference<CloseableImage>)

    fun onFailure()
}
