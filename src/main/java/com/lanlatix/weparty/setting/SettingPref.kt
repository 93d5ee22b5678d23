/*
 * Keeps the setting email string in the preference store named "setting", empty by default.
 */
package com.lanlatix.weparty.setting

import preference.PreferenceStore

object SettingPref: PreferenceStore({ "setting" }) {
    var emailStr: String by PrefDelegate("key_setting_email_str", "")
}
