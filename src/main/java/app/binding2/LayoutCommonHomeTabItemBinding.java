/*
 * Binds an already inflated tab item view, with a ConstraintLayout root, to its dot view,
 * selected-state icon and title text. There is no inflate method, so callers inflate the layout
 * themselves and pass the root to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonHomeTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DotView dotView;

    @NonNull
    public final AppCompatImageView icTabSelected;

    @NonNull
    public final AppCompatTextView tabTitle;

    /**
     * The constructor is private, so bind is the only way to get an instance, and it passes only
     * non-null views.
     */
    private LayoutCommonHomeTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull DotView dotView,
            @NonNull AppCompatImageView selectedIcon, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.dotView = dotView;
        this.icTabSelected = selectedIcon;
        this.tabTitle = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonHomeTabItemBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.dot_view;
            DotView dotView = (DotView) ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            id = R.id.ic_tab_selected;
            AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }

            // Reached only after the dot and icon lookups succeeded; if tab_title is missing, id
            // stays at R.id.tab_title for the message below.
            id = R.id.tab_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LayoutCommonHomeTabItemBinding((ConstraintLayout) rootView, dotView, selectedIcon,
                    titleText);
        }
        // getResourceName turns the int id into a readable package:type/entry name, so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
