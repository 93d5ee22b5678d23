/*
 * Checks the MIME type and charset helpers. A type is guessed from a URL's suffix, with a fallback
 * type when no suffix matches. The type and the charset are also split out of a Content-Type
 * header.
 */
package app.http.util

import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpContentUtilsTest {

    @Test
    fun mimeTypeFromPathWhenThePlatformHasNone() {
        // A path with no suffix comes back as text/html from getMimeType.
        assertEquals("text/html", getMimeType("https://h.test/page"))
        // The query string is ignored, so app.js?v=2 is still read as a .js path.
        assertEquals("application/javascript", getMimeTypeFromPath("https://h.test/app.js?v=2", "text/html"))
        // only lowercase suffixes are inferred
        assertEquals("text/html", getMimeTypeFromPath("https://h.test/a.CSS", "text/html"))
    }

    @Test
    fun mimeTypeAndCharsetFromContentType() {
        val headers = headersOf("Content-Type", "text/plain; charset=ISO-8859-1")
        assertEquals("text/plain", getMimeTypeFromResponse(headers))
        assertEquals("ISO-8859-1", getCharsetOrDefault(headers))
        assertNull(getMimeTypeFromResponse(headersOf()))
        // With no charset parameter in the header, the given default is returned.
        assertEquals("UTF-8", getCharsetOrDefault(headersOf("Content-Type", "text/html"), "UTF-8"))
    }
}
