/*
 * Control surface passed to components. Most of its methods return RefreshKernel, which allows
 * chained calls. animateOffset returns a ValueAnimator, and getRefreshLayout returns a non-null
 * RefreshLayout.
 */
package refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshKernel {

    RefreshKernel setState(@NonNull RefreshState state);

    RefreshKernel requestFinish();

    ValueAnimator animateOffset(int open);

    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel setSpinnerOffset(int offset, boolean forced);

    RefreshKernel setComponentOffset(@NonNull RefreshComponent header, int offset);

    RefreshKernel setEnableRefresh(@NonNull RefreshComponent header, boolean enable);
}
