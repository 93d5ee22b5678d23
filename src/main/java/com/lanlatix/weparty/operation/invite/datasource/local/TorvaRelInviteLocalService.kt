/*
 * Keeps three invite values in a private SharedPreferences file: an invite uid code, an invite
 * room id code and a flag. The second constructor lambda gives PreferenceStore the current user's
 * uid as a string.
 */
package com.lanlatix.weparty.operation.invite.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

internal object TorvaRelInviteLocalService : PreferenceStore(
    { AppUtil.getApplication().getSharedPreferences("pref_big_support_invite", Context.MODE_PRIVATE) },
    { "${ProfileModule.getCurrentUid()}" }
) {

    private val inviteUidPref = PrefItem("key_invite_uid_code", "")
    private val inviteRoomIdPref = PrefItem("key_invite_room_id_code", "")
    private val torvaRelPref = PrefItem("key_is_big_support", false)

    // Reads and writes go through PrefItem delegation, so each property access uses the matching
    // key.
    var inviteUidCode by inviteUidPref
    var inviteRoomIdCode by inviteRoomIdPref
    var isTorvaRel by torvaRelPref
}
