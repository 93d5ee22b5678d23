/*
 * Shows one image by switching between two child views that are created lazily and reused. Paths
 * that isGif accepts go to a NetworkImageView. All other paths go to a ZoomableDraweeView that
 * gets a new Fresco controller on each call. Every setImagePath call removes all children first
 * and then adds exactly one child. Both branches pass network URLs through unchanged and turn
 * other strings into URIs with WebViewCallback.pathToUri.
 */
package com.lanlatix.weparty.commonui.imageview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import app.ui.utils.isGif
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.image.view.zoomable.ZoomableDraweeView
import com.lanlatix.frame.util.WebViewCallback
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ProgressBarDrawable
import com.facebook.drawee.drawable.ScalingUtils

/**
 * [FusionPreviewImageView] wraps [ZoomableDraweeView] & [NetworkImageView] to preview an image.
 *
 *
 * important methods are as follows:
 * [setImagePath] The only method to set the image, you can set a single local image, a single image URL or a GIF image, which is shown by [NetworkImageView].
 */
class FusionPreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each child is built on first use and then reused by later setImagePath calls.
     */
    private var zoomableDraweeView: ZoomableDraweeView? = null
    private var networkImageView: NetworkImageView? = null

    /**
     * On first call this creates the view with match-parent layout params and a FIT_CENTER
     * hierarchy; later calls return the same instance.
     */
    private fun getNetworkImageView(): NetworkImageView? {
        if (networkImageView == null) {
            val context = getContext()
            networkImageView = NetworkImageView(context)
            networkImageView?.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            networkImageView?.hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(
                resources
            )
                .setActualImageScaleType(
                    ScalingUtils.ScaleType.FIT_CENTER
                )
                .build()
        }
        return networkImageView
    }

    private fun getZoomableDraweeView(): ZoomableDraweeView? {
        if (this.zoomableDraweeView == null) {
            this.zoomableDraweeView = ZoomableDraweeView(
                getContext()
            )
        }
        return this.zoomableDraweeView
    }

    fun setImagePath(urlPath: String) {
        // Removing the cached child first lets it be added again, since Android refuses to add a
        // view that still has a parent.
        removeAllViews()
        if (isGif(urlPath)) {
            getNetworkImageView().apply {
                if (this != null) {
                    // A local GIF path is converted with pathToUri; if that returns null, a null
                    // URL is passed to setImageUrl.
                    val imageUrl = if (URLUtil.isNetworkUrl(urlPath)) urlPath else WebViewCallback.pathToUri(urlPath)?.toString()
                    setImageUrl(imageUrl)
                    this@FusionPreviewImageView.addView(this)
                }
            }
        } else {
            // Only this branch treats local-file URIs as given; the GIF branch sends them through
            // pathToUri.
            getZoomableDraweeView().apply {
                if (this != null) {
                    // Network URLs and strings that pass the UriUtil.isLocalFileUri check are used as
                    // given; anything else is treated as a local path.
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(
                            if (URLUtil.isNetworkUrl(urlPath) || UriUtil.isLocalFileUri(
                                    Uri.parse(
                                        urlPath
                                    )
                                )
                            ) urlPath
                            else WebViewCallback.pathToUri(
                                urlPath
                            ).toString()
                        )
                        .setAutoPlayAnimations(true)
                        .build()
                    // Layout params and a new hierarchy with a progress bar are rebuilt on every
                    // call, not only when the view is first created.
                    this.layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(
                        getResources()
                    )
                        .setActualImageScaleType(
                            ScalingUtils.ScaleType.FIT_CENTER
                        )
                        .setProgressBarImage(ProgressBarDrawable())
                        .build()
                    this.setController(controller)
                    this.hierarchy = hierarchy
                    this@FusionPreviewImageView.addView(this)
                }
            }
        }
    }
}
