/*
 * Binds the icon and unread dot of a home tab view that was inflated elsewhere. There is no
 * inflate method, so callers pass an existing root to bind. bind looks up the dot before the icon
 * and throws a NullPointerException naming the first ID it does not find.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.ui.tab.TabIconSkinView;

/**
 * The views of layout_main_tab_normal, one home tab: its icon and its unread dot.
 */
public final class LayoutMainTabNormalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DotView dot;

    @NonNull
    public final TabIconSkinView icon;

    private LayoutMainTabNormalBinding(@NonNull FrameLayout rootView, @NonNull DotView dot,
            @NonNull TabIconSkinView icon) {
        this.rootView = rootView;
        this.dot = dot;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull LayoutMainTabNormalBinding bind(@NonNull View rootView) {
        // Tracks the current lookup, so after a break the error names the missing view. If the dot
        // and the icon were both missing, the dot is the one reported, since it is checked first.
        int id;
        missingId: {
            id = R.id.dot;
            DotView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.icon;
            TabIconSkinView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root passed in must be a FrameLayout, or the cast throws ClassCastException.
            return new LayoutMainTabNormalBinding((FrameLayout) rootView, dot, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
