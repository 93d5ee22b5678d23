/*
 * Extends Fresco's perf notifier so implementers handle visibility and load-status changes through
 * two methods of their own, while the notifier overrides forward to them unchanged.
 */
package app.image.controller

import com.facebook.fresco.ui.common.ImageLoadStatus
import com.facebook.fresco.ui.common.ImagePerfNotifier
import com.facebook.fresco.ui.common.VisibilityState

interface ImageVisibilityListener : ImagePerfNotifier {
    fun onVisibilityChanged(
        lazyFactory: LazyFactory,
        visibilityState: VisibilityState,
    )
    fun onLoadStatusChanged(
        lazyFactory: LazyFactory,
        loadStatus: ImageLoadStatus,
    )

    /** Fresco's listeners tell the notifier by its own names. */
    override fun notifyListenersOfVisibilityStateUpdate(state: LazyFactory, visibilityState: VisibilityState) =
        onVisibilityChanged(state, visibilityState)
    /**
     * Load-status updates take the same route as visibility ones, passing state and status
     * straight to onLoadStatusChanged.
     */
    override fun notifyStatusUpdated(state: LazyFactory, imageLoadStatus: ImageLoadStatus) =
        onLoadStatusChanged(state, imageLoadStatus)
}
