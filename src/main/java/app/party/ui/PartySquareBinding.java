/*
 * Binds a list screen layout made of a refresh container and a list under a ConstraintLayout root.
 * Both inflate overloads end in bind. bind looks up the refresh layout, then the list, and throws
 * NullPointerException naming the first one absent, so a returned instance has every field set.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the party square fragment layout.
 */
public final class PartySquareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Lookups cover all descendants of root, so the list resolves whether it is a direct child or
     * nested inside this container.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView partyList;

    private PartySquareBinding(
        @NonNull ConstraintLayout root,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RecyclerView partyList) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.partyList = partyList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartySquareBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rv_party;
        RecyclerView partyList = ViewBindings.findChildViewById(rootView, id);
        if (partyList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new PartySquareBinding((ConstraintLayout) rootView, refreshLayout, partyList);
    }

    @NonNull
    public static PartySquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach: the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned view as the layout root that bind
        // casts. Attaching is then done through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_party_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
