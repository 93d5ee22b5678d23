/*
 * Holds the mutable description of one image request next to a fixed rendering infra, so one
 * instance can be reused across requests.
 */
package app.image.controller

import com.facebook.fresco.ui.common.ImageRenderingInfra

open class ImageRequestState(
    val infra: ImageRenderingInfra
) {
    var imageUris: Array<String>? = null
    var imageFormat: String? = null
    var requestTag: Long? = null
    var requestTitle: Long? = null
    var imageUri: String? = null
    var imageUrl: String? = null
    var requestPath: String? = null
    var requestSource: String? = null
    var requestName: String? = null
    var requestExtra: String? = null
    var cacheKey: String? = null
    var pageTitle: String? = null
    var callerContext: Long? = null
    var requestHeight: Int? = null
    var requestWidth: Int? = null
    var isFinished = false
    /**
     * Declared as a val, so reset empties this list in place instead of replacing it.
     */
    val imageUriList: MutableList<Pair<String, Long>> = ArrayList()

    /**
     * Clears every mutable field and the uri list but keeps infra; call it before reusing the
     * instance for another request.
     */
    fun reset() {
        imageUriList.clear()
        isFinished = false
        requestTag = null
        requestTitle = null
        imageUri = null
        imageUrl = null
        imageUris = null
        imageFormat = null
        requestPath = null
        requestSource = null
        requestName = null
        callerContext = null
        requestExtra = null
        cacheKey = null
        pageTitle = null
        requestHeight = null
        requestWidth = null
    }
}
