package com.lanlatix.weparty.game.redpacket.datasource.local

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem

/** The red packet that the current user last opened, as JSON ("" when none). */
object GameLocalService : PreferenceStore({ "pref_game" }, { ProfileModule.getCurrentUid().toString() }) {
    private var savedRedPacketInfo by PreferenceItem("key_red_packet_info", "")

    fun saveRedPacketInfo(json: String) {
        savedRedPacketInfo = json
    }

    fun getRedPacketInfo(): String = savedRedPacketInfo
}
