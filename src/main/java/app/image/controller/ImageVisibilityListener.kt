package app.image.controller

import com.facebook.fresco.ui.common.ImageLoadStatus
import com.facebook.fresco.ui.common.VisibilityState

/**
 * Both callbacks receive the LazyFactory whose visibility or load status changed.
 */
interface ImageVisibilityListener {
    fun onVisibilityChanged(
        lazyFactory: LazyFactory,
        visibilityState: VisibilityState,
    )
    fun onLoadStatusChanged(
        lazyFactory: LazyFactory,
        loadStatus: ImageLoadStatus,
    )
}
