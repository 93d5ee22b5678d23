/*
 * Contract for getting a named SharedPreferences in a given mode, with a default instance passed
 * in.
 */
package app.prefs

import android.content.SharedPreferences

interface PrefsProvider {
    fun getPreferences(name: String, mode: Int, default: SharedPreferences): SharedPreferences
}
