package com.lanlatix.frame.image.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.facebook.drawee.generic.RoundingParams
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

    /** Loads [url]; null or empty shows the default image (or nothing). */
    open fun setImageUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            if (defaultImageResId != 0) setActualImageResource(defaultImageResId) else setController(null)
        } else {
            setImageURI(url)
        }
    }
}
