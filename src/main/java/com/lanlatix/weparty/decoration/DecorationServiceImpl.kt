/*
 * Implements the decoration service by returning itself from getService, and resolves a
 * DecorationOutfitApi from the app's network service only on first access.
 */
package com.lanlatix.weparty.decoration

import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.decoration.IDecorationService
import decoration.outfit.DecorationOutfitApi

class DecorationServiceImpl : IDecorationService {

    private val decorationHttpService by lazy {
        App.instance.networkService.getService(
            DecorationOutfitApi::class.java)
    }

    override fun getService(): IDecorationService = this
}
