package com.lanlatix.weparty.module.gift.local

import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJsonString
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.google.gson.reflect.TypeToken
import preference.PreferenceStore

/**
 * @Description: 可升级礼物Storage
 */
object UpgradeGiftLocalService : PreferenceStore({ "upgrade_gift" }, {
    // The uid is part of the store key, so each signed-in user keeps a separate gift map.
    ProfileModule.getCurrentUid().toString()
}){

    /** 可升级礼物包裹 */
    private val upgradeableGiftGroupPref = Preference("key_upgradeable_gift_group", "")

    /** 包裹礼物可升级礼物Json语句 */
    private var sendUpgradeableGiftGroupJson by upgradeableGiftGroupPref


    // Null means the stored JSON has not been parsed yet. Both get and save fill it on demand.
    @Volatile
    private var giftInfoCache: MutableMap<Int, GiftInfo>? = null

    // 重置
    fun resetGiftCache() {
        // The JSON is blanked along with the cache, so the next read finds nothing stored instead
        // of the old map.
        sendUpgradeableGiftGroupJson = ""
        giftInfoCache?.clear() // Clear the cache first
        giftInfoCache = null // Reset to null
    }

    // 获取包裹礼物可升级
    fun getGiftInfo(roomId: Int): GiftInfo? {
        // Check if the cache is null, and populate it if needed
        if (giftInfoCache == null) {
            val sendUpgradeableGiftGroup = sendUpgradeableGiftGroupJson

            val gson = gson()
            val giftInfoMap = try {
                // Gson returns null for blank input, so an empty store leaves the cache null and
                // the parse runs again on the next call.
                gson.fromJson<Map<Int, GiftInfo>>(
                    sendUpgradeableGiftGroup,
                    object : TypeToken<Map<Int, GiftInfo>>() {}.type
                )
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }

            // Convert to a mutable map and store in the cache
            giftInfoCache = giftInfoMap?.toMutableMap()
        }

        // Return the requested GiftInfo from the cache
        return giftInfoCache?.get(roomId)?.copy()
    }


    // 用户保存信息
    fun saveGiftInfo(roomId: Int, giftInfo: GiftInfo) {
        // Check if the cache is null, and populate it if needed
        var localCacheMap = giftInfoCache
        if (localCacheMap == null) {
            val oldUpgradeableGiftGroupJson = sendUpgradeableGiftGroupJson
            val gson = gson()
            val giftInfoMap: MutableMap<Int, GiftInfo>? = try {
                gson.fromJson<Map<Int, GiftInfo>>(
                    oldUpgradeableGiftGroupJson,
                    object : TypeToken<Map<Int, GiftInfo>>() {}.type
                )
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }?.toMutableMap() // Convert immediately to MutableMap if not null

            // A missing or unparseable stored map becomes an empty one, and this save then
            // overwrites it.
            localCacheMap = giftInfoMap ?: mutableMapOf() // Ensure localCacheMap is not null
        }

        // Now localCacheMap is guaranteed to be MutableMap<Int, GiftInfo>
        localCacheMap[roomId] = giftInfo
        giftInfoCache = localCacheMap  // Update the global cache
        val jsonString = localCacheMap.toJsonString()
        // The stored value is never blank after a save.
        sendUpgradeableGiftGroupJson = if (jsonString.isNullOrBlank()) "{}" else jsonString
    }

}
