/*
 * Asks the app's network service for the skin HTTP API on each call.
 */
package com.lanlatix.weparty.skin.manager

import com.lanlatix.weparty.App
import skinapi.SkinHttpApi

internal fun createSkinHttpService(): SkinHttpApi = App.instance.networkService.getService(SkinHttpApi::class.java)
