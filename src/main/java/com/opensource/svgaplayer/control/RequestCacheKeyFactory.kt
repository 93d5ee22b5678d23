/*
 * Keys a request by its URI string and width; null yields null.
 */
package com.opensource.svgaplayer.control

object RequestCacheKeyFactory {
    fun toCacheKey(request: SvgaRequest?): CacheKey? {
        return request?.let {
            return CacheKey(it.uri.toString(), it.width)
        }
    }
}
