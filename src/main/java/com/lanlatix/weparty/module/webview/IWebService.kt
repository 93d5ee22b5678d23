package com.lanlatix.weparty.module.webview

import com.lanlatix.frame.aab.BaseService
import webdata.FamilyMemberBatch
import weblistener.FamilyStarsModel

/**
 * WebModule forwards every call to its service; EmptyService is the no-op implementation.
 */
interface IWebService : BaseService<IWebService> {

  suspend fun getServerTime(): Long

  fun addListener(listener: FamilyStarsModel)

  fun isAvailable(): Boolean

  fun getAllowedHosts(): Set<String>

  fun removeListener(listener: FamilyStarsModel)

  fun clearCache2()

  fun dispatchEvent(data: FamilyMemberBatch)

  fun release()

  fun loadUrl(url: String)

  fun pause()

  fun resume()

  fun destroy()
}
