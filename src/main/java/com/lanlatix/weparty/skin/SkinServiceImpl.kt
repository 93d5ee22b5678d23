package com.lanlatix.weparty.skin

import com.lanlatix.weparty.module.skin.ISkinService
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import com.lanlatix.weparty.skin.manager.getSkinManager
import skin.SkinResource

/**
 * Holds no state of its own; every call goes to getSkinManager().
 */
class SkinServiceImpl : ISkinService {

    override fun getService(): ISkinService = this

    override fun getSkinResource(type: SkinResourceType): SkinResource? {
        return getSkinManager().getSkinResource(type)
    }

    override fun setEnabled(enable: Boolean) {
        getSkinManager().setEnabled(enable)
    }

    override fun refresh() {
        getSkinManager().refresh()
    }
}
