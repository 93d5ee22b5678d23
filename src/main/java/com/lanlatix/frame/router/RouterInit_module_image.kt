/*
 * Maps "/image/preview" and "/video/preview" to their preview classes in one map that getRoutes
 * returns unchanged. The two keys differ only in their first segment.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.image.preview.ImagePreviewActivity
import com.lanlatix.weparty.image.preview.VideoPreviewActivity

class RouterInit_module_image : IRouterInit {
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/image/preview" to ImagePreviewActivity::class.java,
        "/video/preview" to VideoPreviewActivity::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
