// Stand-in for androidx.media3 (not served by the registry): buffer durations and byte target.
package androidx.media3.exoplayer;

/**
 * setBufferDurationsMs drops the two playback buffer values and checks nothing, unlike media3,
 * which keeps them and rejects an inconsistent set.
 */
public final class DefaultLoadControl implements LoadControl {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int targetBufferBytes;

    private DefaultLoadControl(int minBufferMs, int maxBufferMs, int targetBufferBytes) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.targetBufferBytes = targetBufferBytes;
    }

    public static final class Builder {
        private int minBufferMs = 50_000;
        private int maxBufferMs = 50_000;
        private int targetBufferBytes = -1;

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            return this;
        }

        public Builder setTargetBufferBytes(int targetBufferBytes) {
            this.targetBufferBytes = targetBufferBytes;
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(minBufferMs, maxBufferMs, targetBufferBytes);
        }
    }
}
