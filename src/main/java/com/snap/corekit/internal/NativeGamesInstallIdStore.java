/*
 * Exposes the install id kept under NATIVE_GAMES_APP_INSTALL_ID in SharedPreferences as a
 * MessageInfo. The content is the stored string, or null when it is absent, and the store counts
 * as enabled only while that key exists. The timestamp is this object's creation time, not a value
 * read from preferences.
 */
package com.snap.corekit.internal;

import android.content.SharedPreferences;

import app.contract.MessageInfo;

public final class NativeGamesInstallIdStore implements MessageInfo {
    public SharedPreferences preferences;
    public long startTimeMillis;

    public NativeGamesInstallIdStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final long getTimestamp() {
        return this.startTimeMillis;
    }

    @Override
    public final String getContent() {
        return this.preferences.getString("NATIVE_GAMES_APP_INSTALL_ID", null);
    }

    @Override
    public final boolean isEnabled() {
        return this.preferences.contains("NATIVE_GAMES_APP_INSTALL_ID");
    }
}
