/*
 * Wraps one private preferences file with typed writes and reads; each write is its own edit, and
 * each read returns the caller's default for an absent key.
 */
package app.logging;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value settings, kept in their own shared preferences.
 */
public final class KvStorage {
  private final SharedPreferences prefs;

  public KvStorage(Context context) {
    prefs = context.getSharedPreferences("es_kv_storage", Context.MODE_PRIVATE);
  }

  public void putString(String key, String value) {
    // apply() makes the value visible to reads at once and writes the file in the background.
    prefs.edit().putString(key, value).apply();
  }

  public void putLong(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public String getString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  public long getLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }
}
