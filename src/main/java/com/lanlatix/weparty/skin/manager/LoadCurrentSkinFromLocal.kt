/*
 * Restores the current skin from JSON kept in local storage.
 */
package com.lanlatix.weparty.skin.manager

import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.weparty.skin.datasource.local.SkinLocalService
import skindata.SkinInfo

internal fun SkinManager.loadCurrentSkinFromLocal() {
    val json = SkinLocalService.getLocalSkinInfo()
    val skinInfo = try {
        gson().fromJson<SkinInfo>(json, SkinInfoTypeToken().type)
    } catch (e: Exception) {
        Log.e("tag_gson", "froJsonErrorNull, e:$e")
        null
    }
    // This runs even after a parse exception, so an unreadable record sets the current skin to
    // null.
    setCurrentSkin(skinInfo)
}
