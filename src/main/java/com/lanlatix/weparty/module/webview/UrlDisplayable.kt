/*
 * Shows a URL through the given fragment manager, optionally under a tag.
 */
package com.lanlatix.weparty.module.webview

import androidx.fragment.app.FragmentManager

interface UrlDisplayable {
    fun showUrl(manager: FragmentManager, url: String, tag: String? = null)
}
