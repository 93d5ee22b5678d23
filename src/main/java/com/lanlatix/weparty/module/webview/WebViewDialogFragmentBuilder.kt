/*
 * Collects a height, loading URL, offline game info and a dismiss callback through chained
 * setters, then build() fetches the half-screen dialog fragment from the router, stores the first
 * three as its arguments and hooks the callback to pollDialog. The bundle is filled when build
 * runs, so later setter calls do not change it; the dismiss callback, however, is read only when
 * pollDialog fires.
 */
package com.lanlatix.weparty.module.webview

import android.os.Bundle
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogqueue.DialogCallback
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo

class WebViewDialogFragmentBuilder {
  /**
   * Stays 0 when setHeight is never called, and is still written to the bundle.
   */
  private var height: Int = 0
  private var offlineGameInfo: OfflineH5GameInfo? = null
  private var loadingUrl: String? = null
  private var dismissCallback: (() -> Unit)? = null


  fun build(): UrlDisplayable? {
    val dialogFragment = Router.RouterNavigator.getFragment("/web/half_screen") as BottomDialogFragment?
    dialogFragment?.let {
      val bundle = Bundle().apply {
        putInt("height", height)
        putString("extra_loading_url", loadingUrl)
        putParcelable("extra_offline_h5_game_info", offlineGameInfo)
      }
      it.arguments = bundle
      it.setDialogCallback(object : DialogCallback {
        override fun pollDialog() {
          dismissCallback?.invoke()
        }
      })
    }
    // Returns null if routing found no fragment or it does not implement UrlDisplayable.
    return dialogFragment as? UrlDisplayable
  }


  fun setHeight(height: Int): WebViewDialogFragmentBuilder {
    this.height = height
    return this
  }

  fun setLoadingUrl(url: String?): WebViewDialogFragmentBuilder {
    this.loadingUrl = url
    return this
  }

  fun setDismissCallback(callback: (() -> Unit)): WebViewDialogFragmentBuilder {
    this.dismissCallback = callback
    return this
  }

  fun setOfflineGameInfo(info: OfflineH5GameInfo?): WebViewDialogFragmentBuilder {
    this.offlineGameInfo = info
    return this
  }
}
