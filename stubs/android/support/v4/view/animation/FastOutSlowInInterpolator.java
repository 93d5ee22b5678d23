// Stand-in for the Android support library's FastOutSlowInInterpolator (com.android.support, not
// served): SmartRefreshLayout's MaterialHeader 2.1.0 animates its spinner with it. It is AndroidX's.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
