/*
 * Binds item_party_view, a ConstraintLayout root with one PartyView under ID party_view; the shape
 * matches the horizontal variant but comes from a separate layout resource. inflate inflates it
 * unattached, attaches it on request and calls bind. bind finds the PartyView and casts the root.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.party.R;
import com.lanlatix.weparty.party.view.PartyView;

public final class PartyViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PartyView partyView;

    private PartyViewBinding(@NonNull ConstraintLayout root, @NonNull PartyView partyView) {
        this.root = root;
        this.partyView = partyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartyViewBinding bind(@NonNull View view) {
        // Keeps the ID of the pending lookup so the exception after the labeled block can name the
        // view that was absent.
        int id;
        missingId: {
            id = R.id.party_view;
            PartyView partyView = ViewBindings.findChildViewById(view, id);
            if (partyView == null) {
                break missingId;
            }

            return new PartyViewBinding((ConstraintLayout) view, partyView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PartyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment in this method's hands; parent only lends layout
        // parameters.
        View view = inflater.inflate(R.layout.item_party_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
