package com.lanlatix.weparty.module.norvovo

import com.lanlatix.frame.aab.BaseDynamicModule

/** Forwards to the room PK module's service; while none is in the app, its empty service loads nothing. */
object NorvoVoModule : BaseDynamicModule<INorvoVoService>(INorvoVoService::class), INorvoVoService {

    override suspend fun loadDefaultConfig() = getService().loadDefaultConfig()

    override fun emptyService() = object : INorvoVoService {
        override suspend fun loadDefaultConfig() {}

        override fun getService(): INorvoVoService? = null
    }

    override fun getModuleName(): String = "norvovo"
}
