/*
 * Copies the given geometry, label, tag, crop flag, URI and maps onto one new image-controller
 * params object and returns it. A null rect or point leaves the matching size or position fields
 * untouched.
 */
package app.webview

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import app.image.controller.ImageControllerListener

object ComponentParamsFactory {

    @JvmStatic
    fun create(
        componentAttribution: Map<String, Any>,
        shortcutAttribution: Map<String, Any>,
        extras: Map<String, Any>?,
        options: Map<String, Any>?,
        rect: Rect?,
        label: String?,
        point: PointF?,
        attributes: Map<String, Any>?,
        tag: Any?,
        cropped: Boolean,
        uri: Uri?
    ): ImageControllerListener.ImageControllerParams {

        return ImageControllerListener.ImageControllerParams().apply {

            rect?.apply {
                // Inside the nested apply, width() and height() belong to the Rect, while the
                // assigned width and height are the params fields; e.g. Rect(10, 20, 110, 70)
                // gives a width of 100 and a height of 50.
                width = width()
                height = height()
            }
            this.label = label
            point?.let {
                x = it.x
                y = it.y
            }
            this.tag = tag
            isCropped = cropped
            this.uri = uri
            this.extras = extras
            this.options = options
            this.attributes = attributes
            this.componentAttribution = componentAttribution
            this.shortcutAttribution = shortcutAttribution
        }
    }
}
