/*
 * Watches speed updates, and when one exceeds the threshold in speedTracker's config, builds an
 * event from the two skates and that speed and pushes it through speedTracker's publisher.
 * Stopping does nothing.
 */
package com.snap.corekit.internal;

import com.snap.corekit.config.SpeedListener;
import com.snap.corekit.models.Skate;

final class SpeedThresholdListener implements SpeedListener {
    public final LazyFactory speedTracker;
    public final Skate startSkate;
    public final Skate endSkate;

    public SpeedThresholdListener(LazyFactory speedTracker, Skate startSkate, Skate endSkate) {
        this.speedTracker = speedTracker;
        this.startSkate = startSkate;
        this.endSkate = endSkate;
    }

    @Override
    public final void onSpeedChanged(double speed) {
        // Only values above the configured threshold produce an event.
        if (speed > LazyFactory.getThresholdConfig(this.speedTracker).getThreshold()) {
            // With a threshold of 2.0, a speed of 2.0 stops at the check above, while 2.5 reaches
            // this push.
            LazyFactory.getPublisher(this.speedTracker).push(this.speedTracker.createEvent(this.startSkate, this.endSkate, speed));
        }
    }

    @Override
    public final void onStop() {
    }
}
