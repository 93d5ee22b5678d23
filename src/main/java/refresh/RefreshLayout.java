/*
 * Every setter here returns RefreshLayout, so calls can be chained. getLayout exposes a non-null
 * ViewGroup. setDragRate takes a value annotated to lie from 0 to 1.
 */
package refresh;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorIds(@ColorRes int... info2);

    RefreshLayout setDragRate(@FloatRange(from = 0.0, to = 1.0) float info2);

    @NonNull
    ViewGroup getLayout();

    RefreshLayout setEnableFooter(boolean enable);

    RefreshLayout setHeaderHeightPx(int persistent);
}
