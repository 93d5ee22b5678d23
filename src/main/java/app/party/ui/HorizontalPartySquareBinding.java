/*
 * Binds the layout_party_square_horizontal layout, a ConstraintLayout root holding one
 * RecyclerView with ID rv_party. inflate creates the tree, optionally attaches it, and passes it
 * to bind. bind must find the list before casting the root, so a binding is never built with a
 * missing list.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.party.R;

public final class HorizontalPartySquareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvParty;

    private HorizontalPartySquareBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvParty) {
        this.root = root;
        this.rvParty = rvParty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizontalPartySquareBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.rv_party;
            // The RecyclerView type is checked by the cast at assignment, so a different widget
            // with this ID throws ClassCastException rather than the missing-view exception.
            RecyclerView rvParty = ViewBindings.findChildViewById(view, id);
            if (rvParty == null) {
                break missingId;
            }

            return new HorizontalPartySquareBinding((ConstraintLayout) view, rvParty);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HorizontalPartySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_party_square_horizontal, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
