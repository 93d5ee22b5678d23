/*
 * Copies the height, loading URL, offline game info and transparency from the arguments Bundle of
 * a WebViewDialogFragment onto its fields.
 */
package com.lanlatix.weparty.webview

import com.lanlatix.frame.router.TargetBinder

/**
 * Binds the arguments of a [WebViewDialogFragment] to its fields.
 */
class WebViewDialogFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val target = target as WebViewDialogFragment
        // Bundle.getInt returns its default when the value is not an Int, so a stored string "300"
        // still yields 300; an unparsable string or no entry keeps heightPx.
        target.heightPx = target.arguments?.getInt("height", target.arguments?.getString("height")?.toIntOrNull() ?: target.heightPx) ?: target.heightPx
        target.loadingUrl = target.arguments?.getString("extra_loading_url") ?: target.loadingUrl
        target.offlineH5GameInfo = if (target.arguments == null) target.offlineH5GameInfo else target.arguments?.getParcelable("extra_offline_h5_game_info")
        // Booleans use the same fallback: a string equal to "true" ignoring case gives true and
        // any other string false; with no entry, the current value is kept, or false if it is
        // null.
        target.transparent = target.arguments?.getBoolean("extra_transparent", target.arguments?.getString("extra_transparent")?.toBoolean() ?: target.transparent ?: false) ?: target.transparent
    }
}
