/*
 * Singleton entry point to the "anchor" module: it names the module, supplies a do-nothing
 * fallback service, and passes getDot and clear straight through to whatever service getService
 * returns.
 */
package com.lanlatix.weparty.module.anchor

import anchor.AnchorDot
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule

object AnchorModule : BaseDynamicModule<IAnchorService>(IAnchorService::class), IAnchorService {
    override fun getModuleName(): String = "anchor"
    /**
     * Fallback whose getService and getDot return null and whose clear does nothing.
     */
    override fun createEmptyService(): IAnchorService {
        return object : IAnchorService {
            override fun getService(): IAnchorService? {
                return null
            }

            override fun getDot(owner: ViewModelStoreOwner): AnchorDot? {
                return null
            }

            override fun clear() {
            }
        }
    }

    override fun getDot(owner: ViewModelStoreOwner): AnchorDot? {
        return getService().getDot(owner)
    }

    override fun clear() {
        getService().clear()
    }

}
