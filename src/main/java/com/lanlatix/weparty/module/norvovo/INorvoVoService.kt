package com.lanlatix.weparty.module.norvovo

import com.lanlatix.frame.aab.BaseService

/** The room PK module's service; the play center asks it to load the PK's default config. */
interface INorvoVoService : BaseService<INorvoVoService> {
    suspend fun loadDefaultConfig()
}
