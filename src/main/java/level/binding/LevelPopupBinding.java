/*
 * Binds a popup layout rooted at a ConstraintLayout: a close ImageView, a tv_go text view, a title
 * text view and a LevelView. bind resolves the four children in that order and keeps them in final
 * fields. No inflate method exists here, so the root must be inflated elsewhere.
 */
package level.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.level.R;
import com.lanlatix.weparty.level.view.LevelView;

public final class LevelPopupBinding implements ViewBinding {
    /**
     * close is typed as a plain ImageView, so any ImageView subclass under iv_close passes the
     * cast.
     */
    @NonNull
    public final ImageView close;
    @NonNull
    public final AppCompatTextView go;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView title;

    private LevelPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull AppCompatTextView go, @NonNull AppCompatTextView title, @NonNull LevelView levelView) {
        this.rootView = rootView;
        this.close = close;
        this.go = go;
        this.title = title;
        this.levelView = levelView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LevelPopupBinding bind(@NonNull View rootView) {
        // Holds the id currently looked up, so a missing view can be reported by name.
        int id = R.id.iv_close;
        // Each lookup runs only if the previous one succeeded, so each call reports at most one
        // missing view: the first absent one in the order iv_close, tv_go, tv_title, v_level_view.
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.tv_go;
            AppCompatTextView go = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (go != null) {
                id = R.id.tv_title;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.v_level_view;
                    LevelView levelView = (LevelView) ViewBindings.findChildViewById(rootView, id);
                    if (levelView != null) {
                        // The root cast happens last, so a missing child is reported before a
                        // wrong root class can throw ClassCastException.
                        return new LevelPopupBinding((ConstraintLayout) rootView, close, go, title, levelView);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
