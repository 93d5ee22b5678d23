package com.lanlatix.weparty.webview.loader

import android.net.Uri
import android.webkit.WebResourceResponse
import com.lanlatix.weparty.storage.file.FilePath
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/** Sets the rules of the web cache. */
fun setWebCacheConfig(config: LoaderConfig) {
    WebResourceLoader.config = config
}

/**
 * The web cache: a page's GET requests to the config's allowed hosts are served from files in the
 * web cache folder, fetched (with the config's loader, timeout and user agent) the first time.
 * The cache keeps at most [LoaderConfig.maxSize] KB, dropping the oldest files first. Any other
 * request, or one that fails, is left to the web view.
 */
object WebResourceLoader {
    @Volatile
    var config: LoaderConfig = DefaultLoaderConfig()

    private val okHttpClients = HashMap<Long, OkHttpClient>()

    fun intercept(method: String?, url: String, headers: Map<String, String>?): WebResourceResponse? {
        if (!method.equals("GET", ignoreCase = true)) return null
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") return null
        val rules = config
        if (uri.host !in rules.allowedHosts) return null
        val dir = FilePath.getWebCacheDir4Version()?.let { File(it) } ?: return null
        val key = md5(url)
        val body = File(dir, key)
        val type = File(dir, "$key.type")
        synchronized(this) {
            if (!body.exists() || !type.exists()) {
                val fetched = fetch(rules, url, headers) ?: return null
                type.writeText(fetched.first)
                body.writeBytes(fetched.second)
                trim(dir, rules.maxSize * 1024)
            }
            if (!body.exists()) return null
            val contentType = type.readText()
            val mime = contentType.substringBefore(';').trim().ifEmpty { "application/octet-stream" }
            val charset = contentType.substringAfter("charset=", "").trim().ifEmpty { null }
            return WebResourceResponse(mime, charset, ByteArrayInputStream(body.readBytes()))
        }
    }

    /** The content type and body of a successful GET, or null. */
    private fun fetch(rules: LoaderConfig, url: String, headers: Map<String, String>?): Pair<String, ByteArray>? = try {
        when (rules.loaderType) {
            LoaderType.OKHTTP -> {
                val client = okHttpClients.getOrPut(rules.timeout) {
                    OkHttpClient.Builder().callTimeout(rules.timeout, TimeUnit.MILLISECONDS).build()
                }
                val request = Request.Builder().url(url).apply {
                    headers?.forEach { (k, v) -> header(k, v) }
                    rules.userAgent?.let { header("User-Agent", it) }
                }.build()
                client.newCall(request).execute().use { response ->
                    if (response.code != 200) null
                    else (response.header("Content-Type") ?: "") to (response.body?.bytes() ?: ByteArray(0))
                }
            }
            LoaderType.NORMAL -> {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = rules.timeout.toInt()
                    connection.readTimeout = rules.timeout.toInt()
                    headers?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
                    rules.userAgent?.let { connection.setRequestProperty("User-Agent", it) }
                    if (connection.responseCode != 200) null
                    else (connection.contentType ?: "") to connection.inputStream.use { it.readBytes() }
                } finally {
                    connection.disconnect()
                }
            }
        }
    } catch (e: Exception) {
        null
    }

    /** Drops the oldest cached resources until the folder holds at most [maxBytes]. */
    private fun trim(dir: File, maxBytes: Long) {
        val files = dir.listFiles()?.filter { !it.name.endsWith(".type") }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (file in files) {
            if (total <= maxBytes) break
            total -= file.length()
            file.delete()
            File(dir, file.name + ".type").delete()
        }
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
