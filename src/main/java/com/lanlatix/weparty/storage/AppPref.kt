/*
 * Stores app-wide values in a PreferenceStore backed by AppPrefProvider. Each property delegates
 * to a PrefItem with its storage key and the default returned when nothing is stored. The values
 * cover login state and tokens, language parts, cached user info, and one-time flags and
 * timestamps.
 */
package com.lanlatix.weparty.storage

import preference.PreferenceStore

/**
 * App级别的数据存储
 */
object AppPref : PreferenceStore(provider = AppPrefProvider) {
    var uid by PrefItem("key_uid", 0L)
    var token by PrefItem("key_token", "")
    var refreshToken by PrefItem("key_refresh_token", "")
    var isLogin by PrefItem("key_is_login", false)
    var deviceLogined by PrefItem("key_device_logined", false)
    /**
     * Unlike the other flags, this defaults to true, so a fresh install reads true until something
     * writes false.
     */
    var needRegister by PrefItem("key_need_register", true)
    var languageCode by PrefItem("key_language_code", "")
    var languageCountry by PrefItem("key_language_country", "")
    var languageVariant by PrefItem("key_language_variant", "")
    /**
     * User info is kept as a single string, empty until it is written.
     */
    var userInfo by PrefItem("key_user_info", "")
    var firstOpenReported by PrefItem("key_first_open_reported", false)
    var firstOpenTime by PrefItem("key_first_open_time", 0L)
    var secondOpenReported by PrefItem("key_second_open_reported", false)
    var startFlexUpdateTime by PrefItem("key_start_flex_update_time", 0L)
    var clickedUserInvite by PrefItem("key_clicked_user_invite", false)
    var hasClickRoomListLadyPrivilege by PrefItem("key_has_clicked_room_list_lady_entry", false)
    var hasNewUserInvite by PrefItem("key_has_new_user_invite", false)
    var newUserInviteCode by PrefItem("key_new_user_invite_code", "")
    var isTeamInvite by PrefItem("key_new_user_is_team_invite", false)
}
