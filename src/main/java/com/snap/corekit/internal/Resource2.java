/*
 * Creates a SequencedEventPusher that stamps events with values from the given SayHiData before
 * pushing them onto the MetricQueue.
 */
package com.snap.corekit.internal;

import com.snap.corekit.metrics.MetricQueue;

import di.InstanceSource;

public abstract class Resource2 implements InstanceSource {
    public static SequencedEventPusher createEventPusher(SayHiData sayHiData, MetricQueue metricQueue) {
        return new SequencedEventPusher(sayHiData, metricQueue);
    }

}
