package com.lanlatix.frame.image.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.drawee.view.SimpleDraweeView

/**
 * An image view that loads its picture from a URL (through Fresco), showing the default image
 * while it loads, when it fails, and when there is no URL.
 */
open class NetworkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {
    private var defaultImageResId = 0
    private var memoryCacheDisabled = false

    fun setIsAsCircle(isCircle: Boolean) {
        hierarchy.roundingParams = (hierarchy.roundingParams ?: RoundingParams()).setRoundAsCircle(isCircle)
    }

    /** Draws a [width]-pixel border of [color] round the picture. */
    fun setBorder(width: Float, color: Int) {
        hierarchy.roundingParams = (hierarchy.roundingParams ?: RoundingParams()).setBorder(color, width)
    }

    fun setDefaultImageResId(resId: Int) {
        defaultImageResId = resId
        hierarchy.setPlaceholderImage(resId)
        hierarchy.setFailureImage(resId)
    }

    /** The picture shown while the URL loads. */
    fun setProgressBarImage(resId: Int) = hierarchy.setProgressBarImage(resId)

    fun setProgressBarImage(drawable: Drawable?) = hierarchy.setProgressBarImage(drawable)

    /** The picture shown when the URL fails to load. */
    fun setFailureImage(resId: Int) = hierarchy.setFailureImage(resId)

    /**
     * Shows an animated picture still. Fresco's controllers built by [setImageURI] play no
     * animation unless asked, so every picture here is already still.
     */
    fun setForceStaticImage(force: Boolean) {}

    /** Keeps the pictures loaded from now on out of the memory cache (large backgrounds on a weak device). */
    fun setDisableMemoryCache(disable: Boolean) {
        memoryCacheDisabled = disable
    }

    /** Loads [url]; null or empty shows the default image (or nothing). */
    open fun setImageUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            if (defaultImageResId != 0) setActualImageResource(defaultImageResId) else setController(null)
        } else if (memoryCacheDisabled) {
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).disableMemoryCache().build()
            controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(controller).build()
        } else {
            setImageURI(url)
        }
    }


    /** Loads [url] blurred by [blurRadius] px, as a face not to be seen yet is shown. */
    fun setImageUrl(url: String?, blurRadius: Int) {
        if (url.isNullOrEmpty()) return setImageUrl(url)
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setPostprocessor(IterativeBoxBlurPostProcessor(blurRadius)).build()
        controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(controller).build()
    }

    /** Loads [url], shown in a circle when [asCircle]. */
    fun setImageUrl(url: String?, asCircle: Boolean) {
        setIsAsCircle(asCircle)
        setImageUrl(url)
    }
}
