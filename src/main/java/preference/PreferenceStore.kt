package preference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.lanlatix.frame.util.AppUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A set of stored values, each a property delegated to a [PrefItem]. [preferenceFactory] names
 * where they are kept: SharedPreferences, the name of a preferences file, or a Context (its
 * default preferences); it is asked on each access, so it may change (e.g. per account). With a
 * [scopeFactory] every key is stored under the current scope (e.g. the user id), so each scope
 * has its own values.
 */
open class PreferenceStore(
    private val preferenceFactory: () -> Any,
    private val scopeFactory: (() -> String)? = null
) {
    constructor(provider: () -> String) : this(preferenceFactory = provider)

    fun sharedPrefs(): SharedPreferences = when (val source = preferenceFactory()) {
        is SharedPreferences -> source
        is String -> AppUtil.getContext().getSharedPreferences(source, Context.MODE_PRIVATE)
        is Context -> PreferenceManager.getDefaultSharedPreferences(source)
        else -> throw IllegalArgumentException("no preferences in $source")
    }

    fun prefsProvider(): () -> SharedPreferences = { sharedPrefs() }

    fun storeKey(key: String): String = scopeFactory?.invoke()?.let { "${it}_$key" } ?: key

    /**
     * A stored value of type Boolean, Int, Long, Float or String; [default] is read while nothing
     * is stored. Outside a store the app's default preferences are used.
     */
    open class PrefItem<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
        private fun prefs(thisRef: Any?): SharedPreferences =
            (thisRef as? PreferenceStore)?.sharedPrefs() ?: PreferenceManager.getDefaultSharedPreferences(AppUtil.getContext())

        private fun key(thisRef: Any?): String = (thisRef as? PreferenceStore)?.storeKey(key) ?: key

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val prefs = prefs(thisRef)
            val k = key(thisRef)
            if (!prefs.contains(k)) return default
            return when (default) {
                is Boolean -> prefs.getBoolean(k, default)
                is Int -> prefs.getInt(k, default)
                is Long -> prefs.getLong(k, default)
                is Float -> prefs.getFloat(k, default)
                else -> prefs.getString(k, default as String?)
            } as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val k = key(thisRef)
            val editor = prefs(thisRef).edit()
            when (value) {
                null -> editor.remove(k)
                is Boolean -> editor.putBoolean(k, value)
                is Int -> editor.putInt(k, value)
                is Long -> editor.putLong(k, value)
                is Float -> editor.putFloat(k, value)
                else -> editor.putString(k, value.toString())
            }
            editor.apply()
        }
    }

    class PreferenceItem<T>(key: String, default: T) : PrefItem<T>(key, default)
    class Preference<T>(key: String, default: T) : PrefItem<T>(key, default)
    class PrefDelegate<T>(key: String, default: T) : PrefItem<T>(key, default)
    class StringPrefItem<T>(key: String, default: T) : PrefItem<T>(key, default)
    class PreferenceDelegate<T>(key: String, default: T) : PrefItem<T>(key, default)
}
