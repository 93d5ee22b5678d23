/*
 * Binds a layout whose ConstraintLayout root holds a close image, the btn_join_vip text view, a
 * nested ConstraintLayout content area and a description text. bind looks up each child once and
 * keeps it in a final field. There is no inflate method, so the root must be inflated elsewhere.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.level.R;

public final class LevelDescBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatTextView desc;
    @NonNull
    public final AppCompatTextView joinVipButton;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Private, so bind is the only creator. Arguments run close, join, content, description, which
     * is not the field order.
     */
    private LevelDescBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView joinVipButton, @NonNull ConstraintLayout content, @NonNull AppCompatTextView desc) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.joinVipButton = joinVipButton;
        this.content = content;
        this.desc = desc;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LevelDescBinding bind(@NonNull View rootView) {
        // Holds the id currently looked up, so a missing view can be reported by name.
        int id = R.id.btn_close;
        // Lookups run in the order btn_close, btn_join_vip, cl_content, tv_desc, and each runs
        // only if the previous one found a view. A view of another class under one of these ids
        // fails its cast with ClassCastException instead of producing the missing-view error.
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.btn_join_vip;
            AppCompatTextView joinVipButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (joinVipButton != null) {
                id = R.id.cl_content;
                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.tv_desc;
                    AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (desc != null) {
                        return new LevelDescBinding((ConstraintLayout) rootView, closeButton, joinVipButton, content, desc);
                    }
                }
            }
        }
        // Example: if btn_close is found and btn_join_vip is not, id was set to R.id.btn_join_vip
        // just before that lookup, so the exception names btn_join_vip.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
