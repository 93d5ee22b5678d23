/*
 * Covers the request factory's null cases and the cache key rules. A null or empty string, a null
 * Uri and a file that does not exist all give no request, while a URL string keeps its URI. Two
 * requests with the same URI and width give equal keys, a different width gives a different key,
 * and a null request gives a null key.
 */
package com.opensource.svgaplayer.control

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RequestRulesTest {

    @Test
    fun noRequestForAMissingSource() {
        assertNull(RequestFactory.fromString(null))
        assertNull(RequestFactory.fromString(""))
        assertNull(RequestFactory.fromUri(null))
        assertNull(RequestFactory.fromFile(File("/no/such/file.svga")))
        assertEquals("https://h.test/a.svga", RequestFactory.fromString("https://h.test/a.svga")!!.uri.toString())
    }

    @Test
    fun cacheKeyIsUriAndWidth() {
        fun key(width: Int) = RequestCacheKeyFactory.toCacheKey(SvgaRequest(Uri.parse("https://h.test/a.svga")).apply { this.width = width })
        assertEquals(key(100), key(100))
        assertNotEquals(key(100), key(200))
        assertNull(RequestCacheKeyFactory.toCacheKey(null))
    }
}
