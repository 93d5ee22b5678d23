/*
 * Binds its bubble layout to a ConstraintLayout root and the single GameTextView under tv_text.
 * inflate loads the layout without attaching and optionally adds the root to parent itself. It
 * then calls bind, which returns the binding or throws a NullPointerException carrying tv_text's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.GameTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class QuickTextBubbleRightBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GameTextView textView;

    private QuickTextBubbleRightBinding(@NonNull ConstraintLayout rootView,
            @NonNull GameTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickTextBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only as the source of layout params during inflation; the attach happens
        // below, so attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_zalvovo_quick_text_bubble_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickTextBubbleRightBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.tv_text;
            GameTextView textView = (GameTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when tv_text was found; the cast throws ClassCastException if the root
            // passed to bind is not a ConstraintLayout.
            return new QuickTextBubbleRightBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
