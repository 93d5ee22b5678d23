/*
 * Persists device identifiers in a private preferences file under separate old and new keys. Only
 * the new one can be read back, as an empty string when unset.
 */
package device

import android.content.Context
import com.lanlatix.frame.util.AppUtil

object DevIdStore {

    private val prefs = AppUtil.getContext().getSharedPreferences(
        "pref_dev_id", Context.MODE_PRIVATE
    )

    fun saveDevId(value: String) {
        prefs.edit().putString("key_dev_id", value).apply()
    }

    fun saveDevIdNew(value: String) {
        prefs.edit().putString("key_dev_id_new", value).apply()
    }

    fun getDevIdNew(): String {
        return prefs.getString("key_dev_id_new", "") ?:""
    }

}
