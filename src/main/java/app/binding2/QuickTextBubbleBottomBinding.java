/*
 * Binds its bubble layout, a ConstraintLayout root holding one GameTextView found under tv_text.
 * inflate creates the tree detached, adds it to parent only when attachToParent is true, and
 * passes the root to bind. bind throws a NullPointerException naming tv_text if that child is
 * missing.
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

public final class QuickTextBubbleBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GameTextView textView;

    private QuickTextBubbleBottomBinding(@NonNull ConstraintLayout rootView,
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
    public static QuickTextBubbleBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind always receives the layout's own root; a true
        // attachToParent therefore needs a non-null parent for the explicit addView.
        View root = inflater.inflate(R.layout.layout_zalvovo_quick_text_bubble_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickTextBubbleBottomBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.tv_text;
            GameTextView textView = (GameTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Uses the same tv_text id as the right-side bubble binding; the two differ only in
            // which layout inflate loads.
            return new QuickTextBubbleBottomBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
