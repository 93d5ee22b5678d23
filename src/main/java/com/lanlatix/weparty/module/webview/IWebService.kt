/*
 * Declares the web-view service contract for a dynamic module; WebModule forwards each call to an
 * implementation, which may be its no-op EmptyService.
 */
package com.lanlatix.weparty.module.webview

import com.lanlatix.frame.aab.BaseService
import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel

interface IWebService : BaseService<IWebService> {

  /**
   * Suspends, so it must be called from a coroutine.
   */
  suspend fun getCacheSize(): Long

  fun initWebView()

  fun addListener(listener: FamilyStarsModel)

  fun isAvailable(): Boolean

  fun getAllowedHosts(): Set<String>

  fun removeListener(listener: FamilyStarsModel)

  fun initLongTermTaskManager()

  fun dispatchEvent(data: FamilyMemberBatch)

  fun release()

  fun loadUrl(url: String)

  fun pause()

  fun resume()

  fun destroy()
}
