/*
 * Supplies what image loading needs: a context, an HTTP client, per-host query templates and URL
 * transforms. transformUrlWithSize fills a host's size template into the URL, or returns the URL
 * unchanged when no template is set for that host.
 */
package app.imageurl

import android.content.Context
import android.net.Uri
import com.lanlatix.frame.util.toHost
import java.util.HashMap
import okhttp3.OkHttpClient

interface ImageUrlProvider {

    fun getContext(): Context

    fun getOkHttpClient(): OkHttpClient

    val replaceMap: HashMap<String, String>

    fun transformUrl(url: String): String

    fun transformUrlWithSize(url: String, width: Int, height: Int): String {
        val host = url.toHost()
        val queryString = replaceMap[host].takeUnless { it.isNullOrEmpty() } ?: return url
        val replaced = queryString.replace("\${width}", width.toString()).replace(
            "\${height}",
            height.toString()
        )
        // For example, size=${width}x${height} at 100 by 50 becomes size=100x50 and is appended as
        // one parameter. Any other count of = signs replaces the whole query.
        val split = replaced.split("=")
        return if (split.size == 2) {
            Uri.parse(url).buildUpon()
                .appendQueryParameter(split[0], split[1])
                .build()
                .toString()
        } else {
            Uri.parse(url).buildUpon().query(replaced).toString()
        }
    }

}
