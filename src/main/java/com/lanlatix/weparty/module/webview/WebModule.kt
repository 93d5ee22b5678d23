/*
 * Exposes the web-view feature as a singleton that forwards every IWebService call to whatever
 * getService() from the dynamic-module base class returns, adding no logic of its own.
 * createEmptyService hands the base class an EmptyService whose methods do nothing and whose
 * queries answer false, 0L or an empty set. Behaviour therefore depends entirely on which service
 * the base class supplies at call time.
 */
package com.lanlatix.weparty.module.webview

import com.lanlatix.frame.aab.BaseDynamicModule
import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel

object WebModule : BaseDynamicModule<IWebService>(
    IWebService::class
), IWebService {

  override fun moduleName(): String = "webview"

  override fun createEmptyService(): IWebService = EmptyService()

  /**
   * Suspends on the delegate, so it must be called from a coroutine.
   */
  override suspend fun getCacheSize(): Long {
    return getService().getCacheSize()
  }

  override fun initWebView() {
    getService().initWebView()
  }

  override fun addListener(listener: FamilyStarsModel) {
    getService().addListener(listener)
  }

  override fun isAvailable(): Boolean {
    return getService().isAvailable()
  }

  override fun getAllowedHosts(): Set<String> {
    return getService().getAllowedHosts()
  }

  override fun removeListener(listener: FamilyStarsModel) {
    getService().removeListener(listener)
  }

  override fun initLongTermTaskManager() {
    getService().initLongTermTaskManager()
  }

  override fun dispatchEvent(data: FamilyMemberBatch) {
    getService().dispatchEvent(data)
  }

  override fun release() {
    getService().release()
  }

  override fun loadUrl(url: String) {
    getService().loadUrl(url)
  }

  override fun pause() {
    getService().pause()
  }

  override fun resume() {
    getService().resume()
  }

  override fun destroy() {
    getService().destroy()
  }
  /**
   * No-op fallback: every method ignores its arguments and has no side effects, so calls reaching
   * it are silently dropped.
   */
  private class EmptyService : IWebService {

    /**
     * Returns null because this fallback has no further service behind it.
     */
    override fun getService(): IWebService? = null

    override suspend fun getCacheSize(): Long {
      // Callers get 0L here rather than a cache size.
      return 0L
    }

    override fun initWebView() {

    }

    override fun addListener(listener: FamilyStarsModel) {

    }

    /**
     * Reports false, so callers that check isAvailable first can skip the other calls.
     */
    override fun isAvailable(): Boolean {
      return false
    }

    /**
     * An empty set means no host is on the allowed list.
     */
    override fun getAllowedHosts(): Set<String> {
      return emptySet()
    }

    override fun removeListener(listener: FamilyStarsModel) {

    }

    override fun initLongTermTaskManager() {

    }

    override fun dispatchEvent(data: FamilyMemberBatch) {

    }

    override fun release() {

    }

    override fun loadUrl(url: String) {

    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {

    }
  }
}
