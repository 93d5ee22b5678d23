/*
 * Maps a Retrofit upload result to exactly one UploadListener callback. A 2xx response calls
 * onSuccess, and any other response calls onError carrying the error body's text. An IOException
 * during the call calls onNetworkError, and any other throwable is wrapped in an Error.
 */
package com.snap.corekit.internal;

import com.snap.corekit.metrics.MetricsStore;

import java.io.IOException;

final class UploadCallback implements retrofit2.Callback {
    public final MetricsStore.UploadListener listener;

    public UploadCallback(MetricsStore.UploadListener uploadListener) {
        this.listener = uploadListener;
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess();
            return;
        }
        try {
            this.listener.onError(new Error(response.errorBody().string()));
        } catch (IOException | NullPointerException e) {
            // The error body may be missing or unreadable.
            this.listener.onError(new Error("response unsuccessful"));
        }
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable th) {
        // Only IOException is treated as a network problem; all other throwables go to onError.
        if (th instanceof IOException) {
            this.listener.onNetworkError();
        } else {
            this.listener.onError(new Error(th));
        }
    }
}
