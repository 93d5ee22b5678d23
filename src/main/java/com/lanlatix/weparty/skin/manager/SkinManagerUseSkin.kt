/*
 * Switches the manager to a chosen skin, falling back to the default one. It then takes the dark
 * or light colour style from the skin's JSON, and saves and downloads the skin.
 */
package com.lanlatix.weparty.skin.manager

import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.module.skin.data.SkinColorStyle
import skindata.SkinItem
import skindata.SkinStyle

internal suspend fun SkinManager.useSkinAndApply(skin: SkinItem?) {
    // 皮肤为空、已在使用或为默认皮肤时改用默认皮肤
    val skinItem = if (skin == null || isGoodsInUse(skin.goodsId) || skin.isDefault()) defaultSkin else skin
    setLocalSkin(skinItem)
    val skinStyle = try {
        gson().fromJson<SkinStyle>(skinItem.skinJson, SkinStyleTypeToken().type)
    } catch (e: Exception) {
        Log.e("tag_gson", "froJsonErrorNull, e:$e")
        null
    }
    // A JSON parse failure or a null parse result passes null here, not LIGHT.
    setColorStyle(skinStyle?.let { if (it.isDark) SkinColorStyle.DARK else SkinColorStyle.LIGHT })
    setSkinResources(null)
    runSaveLocalSkinInfo()
    runDownloadSkinAndApply(skinItem)
}
