/*
 * Binds a ConstraintLayout root from R.layout.layout_zalvovo_quick_text_bubble_left together with
 * its one GameTextView child, which it finds by ID when the binding is built.
 */
package binding;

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

/**
 * Binding for the left quick-text bubble ({@code R.layout.layout_zalvovo_quick_text_bubble_left}),
 * which holds a single required text view.
 */
public final class QuickTextBubbleLeftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GameTextView textView;

    private QuickTextBubbleLeftBinding(@NonNull ConstraintLayout rootView,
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
    public static QuickTextBubbleLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends its layout params here. Attaching happens through addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_zalvovo_quick_text_bubble_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickTextBubbleLeftBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only be R.id.tv_text when control falls through to the
        // throw.
        missingId: {
            id = R.id.tv_text;
            // The child with ID tv_text is stored in the field named textView.
            GameTextView textView = (GameTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new QuickTextBubbleLeftBinding((ConstraintLayout) rootView, textView);
        }
        // The message names the missing ID in package:type/entry form, for example the tv_text
        // entry when the bubble has no such child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
