/*
 * Holds three network string settings in the preference store named net_pref, each under its own
 * key.
 */
package com.lanlatix.frame.network.sp

import preference.PreferenceStore

object NetPref : PreferenceStore({ "net_pref" }) {
    var replaceHost by PrefDelegate("key_replace_host", "")

    var lastValidHost by PrefDelegate("key_valid_host", "")

    var netJalraNixConfig by PrefDelegate("key_net_anti_ban_config", "")
}
