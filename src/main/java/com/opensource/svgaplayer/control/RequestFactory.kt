/*
 * Wraps a file, URI or URI string in an SvgaRequest; each builder returns null instead when given
 * null, a file that does not exist, or an empty string.
 */
package com.opensource.svgaplayer.control

import com.facebook.common.util.UriUtil as UrlChecker
import android.net.Uri
import java.io.File

object RequestFactory {

    fun fromFile(file: File?): SvgaRequest? {
        return if (file != null && file.exists()) SvgaRequest(UrlChecker.getUriForFile(file)) else null
    }

    fun fromUri(uri: Uri?): SvgaRequest? {
        return if (uri == null) null else SvgaRequest(uri)
    }

    fun fromString(uriString: String?): SvgaRequest? {
        return if (uriString == null || uriString.isEmpty()) null else SvgaRequest(Uri.parse(uriString))
    }
}
