/*
 * Contract for the skin feature: look up a resource by SkinResourceType, switch skinning on or
 * off, and refresh.
 */
package com.lanlatix.weparty.module.skin

import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import skin.SkinResource

interface ISkinService : BaseService<ISkinService> {
    fun getSkinResource(type: SkinResourceType): SkinResource?
    fun setEnabled(enabled: Boolean)
    fun refresh()
}
