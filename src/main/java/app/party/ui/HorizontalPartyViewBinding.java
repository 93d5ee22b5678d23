/*
 * Binds item_horizontal_party_view, whose ConstraintLayout root contains one PartyView with ID
 * party_view. inflate builds the view without attaching, adds it to the parent only on request,
 * then calls bind. bind finds the PartyView and casts the root to produce the binding.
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

public final class HorizontalPartyViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PartyView partyView;

    private HorizontalPartyViewBinding(@NonNull ConstraintLayout root, @NonNull PartyView partyView) {
        this.root = root;
        this.partyView = partyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fails with NullPointerException naming party_view when the child is absent, and with
     * ClassCastException when the root is not a ConstraintLayout.
     */
    @NonNull
    public static HorizontalPartyViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.party_view;
            PartyView partyView = ViewBindings.findChildViewById(view, id);
            if (partyView == null) {
                break missingId;
            }

            return new HorizontalPartyViewBinding((ConstraintLayout) view, partyView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HorizontalPartyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent still shapes the view's layout parameters even when attachToParent is
        // false.
        View view = inflater.inflate(R.layout.item_horizontal_party_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
