package com.lanlatix.weparty.room.datasource.local

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

/** Keeps each user's recently entered rooms on the device: their ids, most recent first, comma-joined. */
object RoomListLocalService : PreferenceStore(
    { "RoomListLocalService" },
    { ProfileModule.getCurrentUid().toString() }
) {
    var roomIds by PrefItem("key_recent_room_ids", "")
}
