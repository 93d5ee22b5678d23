/*
 * Declares a generic callback contract for an image controller's request lifecycle: submit,
 * intermediate result, set, final set, failure and release, each keyed by a lazyBiz string. The
 * nested ImageControllerParams carries the per-request settings that most callbacks receive. INFO
 * types the result passed to onImageSet and onImageFinalSet, while onImageIntermediate takes an
 * untyped Any?.
 */
package app.image.controller

import android.net.Uri

interface ImageControllerListener<INFO> {
    fun onImageSubmit(
        lazyBiz: String,
        imageParams: ImageControllerParams?,
    )

    fun onImageRelease(lazyBiz: String)

    fun onImageIntermediate(
        lazyBiz: String,
        notify: Any?,
        imageParams: ImageControllerParams?,
    )

    fun onImageSet(lazyBiz: String, notify: INFO?)

    fun onImageFinalSet(
        lazyBiz: String,
        notify: INFO?,
        imageParams: ImageControllerParams?,
    )

    fun onImageFailure(
        lazyBiz: String,
        message: Throwable?,
        imageParams: ImageControllerParams?,
    )

    class ImageControllerParams {
        @JvmField
        var callerContext: Any? = null
        @JvmField
        var maxRetries: Int = -1
        @JvmField
        var aspectRatio: Float? = null
        @JvmField
        var lowResUri: Uri? = null
        @JvmField
        var lowResAspectRatio: Float? = null
        @JvmField
        var imageRequest: Any? = null
        @JvmField
        var requestExtras: Map<String, Any?>? = null
        @JvmField
        var uriExtras: Map<String, Any?>? = null
        @JvmField
        var imageInfo: Map<String, Any?>? = null
        @JvmField
        var controllerExtras: Map<String, Any?>? = null
        @JvmField
        var logExtras: Map<String, Any?>? = null
        @JvmField
        var retainImage: Boolean = false
        @JvmField
        var frameIndex: Int = -1

        companion object
    }
}
