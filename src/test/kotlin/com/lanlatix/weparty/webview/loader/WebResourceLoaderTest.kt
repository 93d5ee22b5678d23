package com.lanlatix.weparty.webview.loader

import android.app.Application
import com.lanlatix.frame.util.AppUtil
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WebResourceLoaderTest {

    @Test
    fun theCacheServesAllowedHostsFromDiskAndLeavesTheRestToTheWebView() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        var hits = 0
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.js") { exchange ->
            hits++
            val body = "var a = 1;".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/javascript; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/app.js"
        setWebCacheConfig(object : LoaderConfig {
            override val loaderType = LoaderType.OKHTTP
            override val maxSize = 20L
            override val timeout = 5_000L
            override val userAgent: String? = null
            override val allowedHosts = setOf("127.0.0.1")
        })
        try {
            val first = WebResourceLoader.intercept("GET", url, emptyMap())!!
            // The charset part of the Content-Type header is not part of the MIME type.
            assertEquals("application/javascript", first.mimeType)
            assertEquals("var a = 1;", first.data.reader().readText())
            assertEquals("var a = 1;", WebResourceLoader.intercept("GET", url, emptyMap())!!.data.reader().readText())
            // One server hit after two GETs shows that the second one was served without the
            // network.
            assertEquals(1, hits)
            assertNull(WebResourceLoader.intercept("POST", url, emptyMap()))
            // Same server under the name localhost, which is not in allowedHosts, so the loader
            // must not handle it.
            assertNull(WebResourceLoader.intercept("GET", url.replace("127.0.0.1", "localhost"), emptyMap()))
        } finally {
            server.stop(0)
        }
    }
}
