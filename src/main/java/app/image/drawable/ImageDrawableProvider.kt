/*
 * Converts a Fresco CloseableImage into a Drawable: canHandle decides whether this provider
 * applies, and createDrawable may return null.
 */
package app.image.drawable

import android.graphics.drawable.Drawable
import com.facebook.imagepipeline.image.CloseableImage

interface ImageDrawableProvider {

    fun canHandle(image: CloseableImage): Boolean

    fun createDrawable(image: CloseableImage): Drawable?
}
