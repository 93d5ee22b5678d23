@file:JvmName("HttpContentUtils")

package app.http.util

import android.net.Uri
import android.webkit.MimeTypeMap
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/*
 * 网络内容类型工具
 *
 * 核心功能：
 * 1. MIME 类型推断：根据 URL 后缀或 Content-Type 响应头判断内容类型
 * 2. 字符集提取：从响应头中解析字符集信息
 */

/**
 * 根据 URL 获取媒体类型
 *
 * @param _url 请求 URL
 * @param default 默认 MIME 类型（未识别时返回）
 * @return MIME 类型字符串
 *
 * 识别优先级：
 * 1. 文件扩展名映射
 * 2. 文件路径推断
 * 3. 默认值
 */
fun getMimeType(_url: String, default: String = "text/html"): String {
    // '@' becomes '_' so the platform extension lookup still finds an extension in file names
    // containing '@'. Path inference also receives this altered URL.
    val finalUrl = _url.replace("@", "_")
    var mimeType: String? = null
    try {
        val extension = MimeTypeMap.getFileExtensionFromUrl(finalUrl)
        // An unknown or empty extension yields null here and falls through to path inference.
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    } catch (throwable: Throwable) {
        // 解析异常静默处理，使用后续的路径推断
    }
    if (mimeType == null) {
        // Only lowercase suffixes match, and the query is not part of the path. "/app.js?v=2"
        // gives "application/javascript", while "/a.CSS" keeps the default.
        mimeType = getMimeTypeFromPath(finalUrl, default)
    }
    return mimeType
}

/**
 * 从 Content-Type 响应头获取完整的 MIME 类型
 *
 * @param headers HTTP 响应头
 * @return MIME 类型（如 "text/html"），解析失败返回 null
 */
fun getMimeTypeFromResponse(headers: Headers?): String? {
    var mimeType: String? = null
    try {
        val contentType = headers?.get("Content-Type")
        if (contentType != null) {
            val mediaType = contentType.toMediaTypeOrNull()
            if (mediaType != null) {
                // Parameters are dropped, so "text/html; charset=utf-8" gives "text/html". A
                // missing or unparseable header returns null.
                mimeType = mediaType.type + "/" + mediaType.subtype
            }
        }
    } catch (ignore: Throwable) {
    }
    return mimeType
}

/**
 * 根据 URL 文件路径推断 MIME 类型
 *
 * @param url 请求 URL
 * @param mimeType 基础 MIME 类型
 * @return 推断后的 MIME 类型
 */
fun getMimeTypeFromPath(url: String, mimeType: String): String {
    var realMimeType = mimeType
    try {
        val path = Uri.parse(url).path
        when {
            path == null -> { /* no-op */ }
            path.endsWith(".css", ignoreCase = false) -> {
                realMimeType = "text/css"
            }
            path.endsWith(".js", ignoreCase = false) -> {
                realMimeType = "application/javascript"
            }
            path.endsWith(".jpg", ignoreCase = false)
                || path.endsWith(".gif", ignoreCase = false)
                || path.endsWith(".png", ignoreCase = false)
                || path.endsWith(".jpeg", ignoreCase = false)
                || path.endsWith(".webp", ignoreCase = false)
                || path.endsWith(".bmp", ignoreCase = false)
                || path.endsWith(".ico", ignoreCase = false) -> {
                realMimeType = "image/*"
            }
            path.endsWith(".json", ignoreCase = false) -> {
                realMimeType = "application/json"
            }
            else -> {}
        }
    } catch (throwable: Throwable) {
    }
    return realMimeType
}

/**
 * 从响应头获取字符集
 *
 * @param headers HTTP 响应头
 * @param default 默认字符集（未指定时返回）
 * @return 字符集名称
 */
fun getCharsetOrDefault(headers: Headers, default: String = Charset.defaultCharset().name()): String {
    var charset: String = default
    try {
        val contentType = headers.get("Content-Type")
        if (contentType != null) {
            val mediaType = contentType.toMediaTypeOrNull()
            if (mediaType != null) {
                // "text/plain; charset=ISO-8859-1" gives "ISO-8859-1". A header without a charset
                // falls back to the default, which is the platform charset name.
                charset = mediaType.charset()?.toString() ?: default
            }
        }
    } catch (ignore: Throwable) {
    }
    return charset
}
