/*
 * Static facade over a single KvStorage that is built from the application context on first use.
 * Every put and get goes through getStore(). The overloads without a default fall back to false,
 * an empty string or 0L.
 */
package app.storage;

import com.lanlatix.frame.util.AppUtil;
import app.logging.KvStorage;

public class KeyValueStore {
    /**
     * This field is public and mutable, so callers can replace it. getStore() only builds a new
     * one while it is null.
     */
    public static KvStorage store;

    public static KvStorage getStore() {
        // The instance is created on the first call from any accessor and is reused afterwards.
        if (store == null) {
            store = new KvStorage(AppUtil.INSTANCE.getContext());
        }
        return store;
    }

    public static void putString(String key, String value) {
        getStore().putString(key, value);
    }

    public static void putLong(String key, long value) {
        getStore().putLong(key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }
}
