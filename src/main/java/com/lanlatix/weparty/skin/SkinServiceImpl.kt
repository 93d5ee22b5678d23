/*
 * Exposes the skin manager through ISkinService: looks up a resource by type, turns skins on or
 * off, and reloads the skin.
 */
package com.lanlatix.weparty.skin

import com.lanlatix.weparty.module.skin.ISkinService
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import com.lanlatix.weparty.skin.manager.skinManager
import skin.SkinResource

/**
 * Holds no state of its own; every call goes to skinManager.
 */
class SkinServiceImpl : ISkinService {

    /**
     * Returns itself, so callers get this same object.
     */
    override fun getService(): ISkinService = this

    override fun getSkinResource(type: SkinResourceType): SkinResource? {
        return skinManager.getSkinResource(type)
    }

    override fun setEnabled(enable: Boolean) {
        skinManager.setSkinLoaded(enable)
    }

    override fun refresh() {
        skinManager.reloadSkin()
    }
}
