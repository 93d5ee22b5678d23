/*
 * Checks how the image service rewrites image URLs for a requested size. Rules supplies the
 * provider: a host rewrite and, per host, a query template with width and height placeholders. A
 * URL is first moved to the new host and then gets the template filled with bucketed sizes. A host
 * with no template, or a zero size, leaves the URL as it was.
 */
package com.lanlatix.frame.image

import android.app.Application
import android.content.Context
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.imageurl.ImageUrlProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageServiceTest {

    private class Rules : ImageUrlProvider {
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun getOkHttpClient() = OkHttpClient()
        /**
         * The dollar signs are escaped so the template keeps literal placeholders for the service
         * to fill.
         */
        override val replaceMap = hashMapOf("cdn.h.test" to "image_process=resize,fw_\${width},fh_\${height}")
        /**
         * transformUrl runs before the rule lookup, so old.h.test URLs pick up cdn.h.test's
         * template.
         */
        override fun transformUrl(url: String) = url.replace("old.h.test", "cdn.h.test")
    }

    @Test
    fun aUrlIsResizedToTheBucketOfItsLongerSideByItsHostsRule() {
        val service = getImageService()
        // Setting resizer puts these rules in effect for the calls below.
        service.resizer = Rules()

        // 300 x 150: the longer side goes up to the 320 bucket, the shorter one keeps the ratio
        val resized = Uri.parse(service.buildResizedUrl("https://old.h.test/a.png", 300, 150))
        assertEquals("cdn.h.test", resized.host)
        assertEquals("resize,fw_320,fh_160", resized.getQueryParameter("image_process"))
        // a host without a rule, and a size of 0, keep the url
        assertEquals("https://x.h.test/a.png", service.buildResizedUrl("https://x.h.test/a.png", 100, 500))
        assertEquals("https://cdn.h.test/b.png", service.buildResizedUrl("https://cdn.h.test/b.png", 0, 80))
    }
}
