/*
 * Contract for a view that takes part in a refresh layout; RefreshHeader and RefreshFooter both
 * extend it, and it extends LazyFactory. Its callbacks receive a RefreshLayout or a RefreshKernel
 * together with heights, offsets, drag percentages and a success flag. The component exposes its
 * view, a spinner style and whether it is refreshing.
 */
package refresh;

import listener.LazyFactory;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.state.Option;

public interface RefreshComponent extends LazyFactory {

    // 获取视图
    @NonNull
    View getView();

    @NonNull
    Option getSpinnerStyle();

    /**
     * Marked RestrictTo, so only the library, its group and subclasses are meant to call it. The
     * same limit applies to every other annotated callback here.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... inputCodec);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayout info2, int height, int persistent);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(float persistent, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshKernel info2, int height, int persistent);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout info2, boolean isSuccess);

    /**
     * isRefreshing carries no RestrictTo and is open to any caller.
     */
    boolean isRefreshing();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(@NonNull RefreshLayout info2, int offset, int info3);
}
