/*
 * Wraps a layout whose root is a single FrameLayout with no child lookups, exposing it as both
 * rootView and container. inflate builds the layout, attaches it if asked, then hands it to bind.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.level.R;

public final class LevelMedalPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout rootView;

    private LevelMedalPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LevelMedalPreviewBinding bind(@NonNull View rootView) {
        // A null root is checked explicitly and reported as NullPointerException("rootView"). A
        // non-null root must be a FrameLayout, or the cast fails.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new LevelMedalPreviewBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LevelMedalPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from it.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_level_medal_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
