package com.snap.corekit.internal;

import com.google.gson.reflect.TypeToken;
import com.snap.corekit.metrics.MetricEvent;

import java.util.List;

// Captures the generic list type for Gson.
class MetricEventListTypeToken extends TypeToken<List<MetricEvent>> {
    /**
     * Subclassing keeps List<MetricEvent> visible to Gson despite type erasure.
     */
    public MetricEventListTypeToken() {
    }
}
