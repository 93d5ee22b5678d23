/*
 * Implements MetricPublisher by rebuilding each ServerEvent with a sequence id taken from
 * sequenceCounter, plus OS type and version, and then forwarding it to the MetricQueue. push casts
 * its argument, so anything that is not a ServerEvent throws ClassCastException before reaching
 * the queue.
 */
package com.snap.corekit.internal;

import android.os.Build;

import com.snap.corekit.metrics.MetricPublisher;
import com.snap.corekit.metrics.MetricQueue;
import com.snap.corekit.metrics.models.ServerEvent;

public final class SequencedEventPusher implements MetricPublisher {
    public final MetricQueue delegate;
    public final SayHiData sequenceCounter;

    public SequencedEventPusher(SayHiData sayHiData, MetricQueue metricQueue) {
        this.sequenceCounter = sayHiData;
        this.delegate = metricQueue;
    }

    // Stamps the event with a sequence id and OS details before forwarding it.
    @Override
    public final void push(Object metricEvent) {
        ServerEvent.Builder builder = ((ServerEvent) metricEvent).newBuilder().sequence_id(this.sequenceCounter.getSequenceId()).os_type("Android");
        String str = Build.VERSION.RELEASE;
        this.delegate.push(builder.os_version(str == null ? "" : str).build());
    }
}
