package com.lanlatix.frame.util

import android.net.Uri

/** The host of this url ("a.b.example" of "https://a.b.example/x"), or null. */
fun String.toHost(): String? = try {
    Uri.parse(this).host
} catch (e: Exception) {
    null
}

/** The registered domain of this url: the last two labels of its host ("b.example" of "https://a.b.example/x"). */
fun String.toDomain(): String? = toHost()?.split('.')?.takeLast(2)?.joinToString(".")

/** The query parameters of [uri], by name. */
fun getUrlParams(uri: Uri): Map<String, String?> =
    uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }

/** The query parameters of this uri by name. */
fun Uri.parseQueryParams(): Map<String, String?> = getUrlParams(this)

/** The last path segment of a url, without its query: "https://a/b/skin.zip?v=2" gives "skin.zip". */
fun String.getFileName(): String = substringBefore('?').substringAfterLast('/')
