/*
 * Scrolls a RecyclerView to a target at a speed set by partnerInfo, in milliseconds per inch, and
 * on reaching the target moves it only vertically with deceleration.
 */
package app.live.recycler;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedSmoothScroller extends LinearSmoothScroller  {
    // Milliseconds to scroll one inch; a larger value scrolls slower.
    public float partnerInfo = 300f;
    public SpeedSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Converts milliseconds per inch into milliseconds per pixel; the default 300 at 480 dpi
        // gives 300 / 480 = 0.625 ms per pixel.
        return partnerInfo / displayMetrics.densityDpi;
    }

    public void setPartnerInfo(float partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        final int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
        final int time = calculateTimeForDeceleration(dy);
        // A dy of 0 yields a time of 0, so no action is set when the target is already in place.
        if (time > 0) {
            action.update(0, -dy, time, mDecelerateInterpolator);
        }
    }
}
