package com.lanlatix.weparty.music.datasource.local

import preference.PreferenceStore

/**
 * The music panel's settings, in the private file pref_music: whether music plays to the user
 * alone (local playing).
 */
class MusicLocalService : PreferenceStore({ "pref_music" }) {
    private var storedLocalPlaying by PrefItem("key_local_playing", false)

    fun getLocalPlaying(): Boolean = storedLocalPlaying

    fun setLocalPlaying(value: Boolean) {
        storedLocalPlaying = value
    }
}
