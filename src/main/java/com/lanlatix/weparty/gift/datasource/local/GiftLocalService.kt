/*
 * Stores gift data in the "pref_gift" shared preferences, with the current uid passed to the
 * store, and keeps one free-gift record that recordFreeGift writes and canReceiveFreeGift reads.
 */
package com.lanlatix.weparty.gift.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object GiftLocalService : PreferenceStore({
    AppUtil.application.getSharedPreferences(
        "pref_gift",
        Context.MODE_PRIVATE
    )
}, { "${ProfileModule.getCurrentUid()}" }) {
    //礼物列表存储
    var gifts: String by PreferenceItem("key_gifts", "")

    // Holds today's formatted date and a location id joined by a comma; it stays empty until the
    // first record, and each record replaces the last one.
    private var hasSelectFreeGift: String by PreferenceItem("key_has_select_free_gift", "")

    fun canReceiveFreeGift(locationId: Long?): Boolean {
        //如果没有就可以领
        if (locationId == null) return true
        if (hasSelectFreeGift.isEmpty()) return false
        val list = hasSelectFreeGift.split(",")
        val lastDate = list.getOrNull(0)
        val lastLocationId = list.getOrNull(1)
        val newDate = TimeUtils.formatDate(System.currentTimeMillis())
        // If recordFreeGift(42) ran earlier today, the record is today's date plus ",42", so
        // canReceiveFreeGift(42) is true and canReceiveFreeGift(7) is false.
        if (lastDate.isNullOrEmpty() || lastDate != newDate) return false
        if (lastLocationId.isNullOrEmpty() || locationId != lastLocationId.toLongOrNull()) return false
        return true
    }

    fun recordFreeGift(locationId: Long?) {
        // A null id writes nothing, so any earlier record stays.
        if (locationId == null) return
        val date = TimeUtils.formatDate(System.currentTimeMillis()) + "," + locationId.toString()
        hasSelectFreeGift = date
    }
}
