/*
 * Builds a FragmentStateKt from the config provider, preferences, SayHiData counter,
 * SkateMetricsService and serializer, passing each one to the constructor in the order received.
 */
package com.snap.corekit.internal;

import android.content.SharedPreferences;

import com.snap.corekit.config.ConfigProvider;

import di.InstanceSource;
import app.metrics.api.SkateMetricsService;

public abstract class UploaderFactory implements InstanceSource {
    public static FragmentStateKt createUploader(ConfigProvider configProvider, SharedPreferences sharedPreferences, SayHiData sayHiData, SkateMetricsService skateMetricsService, WebViewCallback webViewCallback) {
        return new FragmentStateKt(configProvider, sharedPreferences, sayHiData, skateMetricsService, webViewCallback);
    }
}
