/*
 * Wraps one skin as a list row; rows are the same entry only when both are SkinListItemData and
 * SkinGoodUtils.isSameSkin matches.
 */
package com.lanlatix.weparty.skin

import com.lanlatix.weparty.module.skin.data.SkinGoodInfo
import skincore.SkinGoodUtils

data class SkinListItemData(
    val skinInfo: SkinGoodInfo,
) : DiffItem{
    override fun isSameItem(newItem: DiffItem): Boolean {
        return  (newItem as? SkinListItemData)?.let {
            SkinGoodUtils.isSameSkin(skinInfo,it.skinInfo)
        } == true
    }
}
