package com.lanlatix.weparty.level.datasource.local

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem

/** When the current user last earned level experience by entering and by sharing a room (0: never). */
object LevelLocalService : PreferenceStore({ "pref_level" }, { ProfileModule.getCurrentUid().toString() }) {
    private var lastEnterRoomTime by PreferenceItem("key_enter_room_time", 0L)
    private var lastShareTime by PreferenceItem("key_share_time", 0L)

    fun getEnterRoomTime(): Long = lastEnterRoomTime

    fun setEnterRoomTime(time: Long) {
        lastEnterRoomTime = time
    }

    fun getShareTime(): Long = lastShareTime

    fun setShareTime(time: Long) {
        lastShareTime = time
    }
}
