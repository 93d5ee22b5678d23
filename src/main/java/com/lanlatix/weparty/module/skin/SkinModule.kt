/*
 * Exposes the skin feature as a singleton that implements ISkinService itself and forwards each
 * call unchanged to getService() from BaseDynamicModule, registered as module "skin".
 */
package com.lanlatix.weparty.module.skin

import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import skin.SkinResource

object SkinModule : BaseDynamicModule<ISkinService>(ISkinService::class), ISkinService {
    override fun getModuleName(): String = "skin"

    /**
     * No-op implementation: getService() and resource lookups yield null, and setEnabled and
     * refresh do nothing.
     */
    override fun createEmptyService(): ISkinService = object : ISkinService {
        override fun getService(): ISkinService? = null
        override fun getSkinResource(type: SkinResourceType): SkinResource? = null

        override fun setEnabled(enabled: Boolean) = Unit
        override fun refresh() = Unit

    }

    override fun getSkinResource(type: SkinResourceType): SkinResource? {
        return getService().getSkinResource(type)
    }

    override fun setEnabled(enabled: Boolean) {
        getService().setEnabled(enabled)
    }

    override fun refresh() {
        getService().refresh()
    }
}
