/*
 * Binds a footer item layout whose only referenced view is its ConstraintLayout root; no children
 * are looked up. inflate reads the footer layout unattached, adds it to the parent if asked, and
 * wraps it via bind.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.party.R;

public final class PartyFooterItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    private PartyFooterItemBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartyFooterItemBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message rootView. A non-null
        // root that is not a ConstraintLayout fails the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PartyFooterItemBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static PartyFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_party_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
