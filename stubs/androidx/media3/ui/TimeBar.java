// Stand-in for androidx.media3 (not served by the registry): a seek bar for a player's controls.
package androidx.media3.ui;

public interface TimeBar {
    interface OnScrubListener {
        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void addListener(OnScrubListener listener);

    void removeListener(OnScrubListener listener);

    void setKeyTimeIncrement(long timeIncrementMs);

    void setKeyCountIncrement(int count);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);

    long getPreferredUpdateDelay();

    void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount);
}
