package com.lanlatix.weparty.room.datasource.local

import preference.PreferenceStore

/** Keeps the users' global broadcast switches (a JSON map of uid to switches) on the device. */
class RoomGlobalBroadcastLocalService private constructor() : PreferenceStore({ "room_global_broadcast" }) {

    private var switches by PrefItem("switches", "")

    fun load(): String = switches

    fun save(value: String) {
        switches = value
    }

    companion object {
        val instance by lazy { RoomGlobalBroadcastLocalService() }
    }
}
