package com.lanlatix.frame.apm.plugins.largebitmap;

/** Whether the large-bitmap check runs, and how many times its view's area an image may cover. */
public class LargeBitmapConfig {
    private final boolean enabled;
    private final float maxAreaRatio;

    public LargeBitmapConfig(boolean enabled, float maxAreaRatio) {
        this.enabled = enabled;
        this.maxAreaRatio = maxAreaRatio;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getMaxAreaRatio() {
        return maxAreaRatio;
    }
}
