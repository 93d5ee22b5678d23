package mmkvprefs

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

/** SharedPreferences kept in one MMKV file; [importFrom] copies a platform file's values in. */
class MmkvSharedPreferences(private val mmkv: MMKV) : SharedPreferences by mmkv {
    fun importFrom(sp: SharedPreferences) {
        mmkv.importFromSharedPreferences(sp)
    }
}
