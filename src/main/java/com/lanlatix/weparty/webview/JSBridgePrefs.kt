/*
 * Persists whiteHostSet as one string in the js_bridge store, empty by default.
 */
package com.lanlatix.weparty.webview

import preference.PreferenceStore

object JSBridgePrefs: PreferenceStore({ "js_bridge" }) {

    private val whiteHostSetPref = PrefItem("key_white_host_set", "")

    var whiteHostSet: String by whiteHostSetPref

}
