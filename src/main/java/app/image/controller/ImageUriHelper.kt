/*
 * Picks a Uri by passing candidate requests through requestToUri in a fixed priority order.
 */
package app.image.controller

import android.net.Uri
import com.facebook.common.internal.Fn

object ImageUriHelper {
    /** 依次尝试主请求、备选请求的第一项和低清请求，返回第一个可用的 Uri。 */
    @JvmStatic
    fun <T> firstNonNullUri(
        first: T?,
        second: T?,
        rest: Array<T?>?,
        requestToUri: Fn<T?, Uri?>
    ): Uri? {
        var uri: Uri? = null
        val firstUri: Uri?
        if (first != null) {
            firstUri = requestToUri.apply(first)
        } else {
            firstUri = null
        }
        if (firstUri != null) {
            return firstUri
        }
        // Only rest[0] is tried: with rest = [null, b], b is never converted and the search falls
        // through to second.
        if (rest != null && rest.isNotEmpty()) {
            val it: T? = rest[0]
            val restUri: Uri?
            if (it != null) {
                restUri = requestToUri.apply(it)
            } else {
                restUri = null
            }
            if (restUri != null) {
                return restUri
            }
        }
        // Second's conversion is returned as is, so null means none of the three gave a Uri.
        return if (second != null) requestToUri.apply(second) else uri
    }
}
