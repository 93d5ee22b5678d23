/*
 * Describes the content part of a refresh layout. It is given a RefreshKernel and two views
 * through attachContent, and exposes both its own view and its content view. It moves content,
 * supplies animator update listeners, takes a ScrollChecker and receives touch events.
 */
package refresh;

import scroll.ScrollChecker;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshPanel {
    boolean isLoading();
    boolean isDragging();

    void setEnableAnimation(boolean enable);

    void attachContent(RefreshKernel info2, View info3, View info4);

    @NonNull
    View getView();

    @NonNull
    View getContentView();
    ValueAnimator.AnimatorUpdateListener getAnimatorUpdater(final int dragRate);
    void moveContent(int statusBarHeight, int left, int top);

    void setLayoutListener(ScrollChecker scroller);

    void dispatchTouch(MotionEvent info2);
}
