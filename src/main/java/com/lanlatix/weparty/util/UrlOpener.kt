/*
 * Opens a url either in a web view or as an in-app link. Urls containing "http" open in a dialog
 * whose height comes from an aspect_ratio query parameter when the context is a FragmentActivity,
 * and otherwise open on the full-screen web route. Urls containing the app scheme are sent as a
 * view intent. Null or empty input, and any other url, do nothing, and exceptions are swallowed.
 */
package com.lanlatix.weparty.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.getUrlParams
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import platform.AppConfigs

fun openUrl(context: Context?, url: String?, title: String? = null) {
    if (context == null || url.isNullOrEmpty()) return
    try {
        // Because this is checked first, a url containing both "http" and the app scheme takes the
        // web path.
        if (url.contains("http") || url.contains("https")) {
            val aspectRatio = getUrlParams(Uri.parse(url)).get("aspect_ratio")?.toFloatOrNull()

            val activity = context as? androidx.fragment.app.FragmentActivity

            // For example, a ratio of 0.5 on a 1080 px wide screen gives a height of 540. A
            // missing, unparsable, zero or negative ratio falls through to the full-screen route.
            if (activity != null && aspectRatio != null && aspectRatio > 0) {
                 val height = (ScreenUtils.getScreenWidth() * aspectRatio).toInt()
                 // If build() returns null, no dialog is shown.
                 WebViewDialogFragmentBuilder()
                    .setHeight(height)
                    .build()
                    ?.showUrl(activity.supportFragmentManager, url, title)
            } else {
                Router.build(context, "/web/full_screen")
                    .withString("extra_url", url)
                    .navigate()
            }
        }else if (url.contains(AppConfigs.getAppScheme())) {
            val intent= Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The package restriction means only this app's own activities can handle the intent.
            intent.setPackage(context.packageName)
            context.startActivity(intent)
        }
    }catch (e: Exception){
        // failures to open the url are ignored
    }
}

/** The url opener as its callers name it. */
object UrlOpener {
    fun openUrl(context: Context?, url: String?, title: String? = null) =
        com.lanlatix.weparty.util.openUrl(context, url, title)
}
