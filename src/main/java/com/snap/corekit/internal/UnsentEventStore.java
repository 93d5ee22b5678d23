/*
 * Keeps unsent ServerEvents in SharedPreferences and uploads them in batches through MetricsApi.
 * The whole list is stored as one string under a single key, encoded and decoded by the
 * WebViewCallback serializer, so each save overwrites the previous list. An upload attaches the
 * counter's max sequence id and reports the result to the caller's listener through
 * UploadCallback.
 */
package com.snap.corekit.internal;

import android.content.SharedPreferences;

import com.snap.corekit.metrics.MetricsApi;
import com.snap.corekit.metrics.MetricsStore;
import com.snap.corekit.metrics.models.ServerEvent;
import com.snap.corekit.metrics.models.ServerEventBatch;

import java.util.List;

public final class UnsentEventStore implements MetricsStore {
    private static final String UNSENT_EVENTS_STORE_KEY = "unsent_analytics_events";
    public final SharedPreferences preferences;
    public final SayHiData sequenceCounter;
    public final MetricsApi uploadClient;
    public final WebViewCallback serializer;

    public UnsentEventStore(SharedPreferences sharedPreferences, SayHiData sayHiData, MetricsApi metricsApi, WebViewCallback webViewCallback) {
        this.preferences = sharedPreferences;
        this.sequenceCounter = sayHiData;
        this.uploadClient = metricsApi;
        this.serializer = webViewCallback;
    }

    @Override
    public final List loadUnsentEvents() {
        // When nothing has been saved yet, the serializer receives null as its input string.
        return this.serializer.decodeList(ServerEvent.ADAPTER, this.preferences.getString(UNSENT_EVENTS_STORE_KEY, null));
    }

    @Override
    public final void uploadEvents(List list, MetricsStore.UploadListener uploadListener) {
        this.uploadClient.postEventBatch(new ServerEventBatch.Builder().server_events(list).max_sequence_id_on_instance(this.sequenceCounter.getMaxSequenceId()).build()).enqueue(new UploadCallback(uploadListener));
    }

    @Override
    public final void saveUnsentEvents(List list) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later load sees the new list.
        this.preferences.edit().putString(UNSENT_EVENTS_STORE_KEY, this.serializer.encodeList(list)).apply();
    }
}
