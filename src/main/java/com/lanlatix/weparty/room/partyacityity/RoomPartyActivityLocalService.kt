/*
 * Singleton preference store on the private SharedPreferences file "pref_room_party_activity",
 * also given the current profile uid as a string.
 */
package com.lanlatix.weparty.room.partyacityity

import android.content.Context
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule

object RoomPartyActivityLocalService : PreferenceStore({
    AppUtil.getApp().getSharedPreferences("pref_room_party_activity", Context.MODE_PRIVATE)
}, { ProfileModule.getCurrentUid().toString() }) {

    // Delegated string property read and written through PreferenceItem under this key, created
    // with an empty string.
    var showRoomLevelUpSpeedUpTimeMap by PreferenceItem("key_show_room_level_up_speedup_time_map", "")

}
