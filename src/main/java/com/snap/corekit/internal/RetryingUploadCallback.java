/*
 * Turns a Retrofit upload outcome into exactly one UploadListener call. A 2xx response calls
 * onSuccess, and any other response calls onError with the error body text. A thrown IOException
 * calls onNetworkError, and any other throwable is wrapped in an Error.
 */
package com.snap.corekit.internal;

import com.snap.corekit.metrics.MetricsStore;

import java.io.IOException;

final class RetryingUploadCallback implements retrofit2.Callback {
    public final MetricsStore.UploadListener listener;

    public RetryingUploadCallback(MetricsStore.UploadListener uploadListener) {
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
        // Only IOException failures count as network errors; any other throwable reaches onError
        // instead.
        if (th instanceof IOException) {
            this.listener.onNetworkError();
        } else {
            this.listener.onError(new Error(th));
        }
    }
}
