/*
 * Ties nine children of a ConstraintLayout root to typed fields for one challenge card. inflate
 * builds the layout and passes its root to bind, which collects the nine ids as plain View objects
 * in a fixed order, throws on the first id it cannot find, and only then casts each view to its
 * field's type. The fields are public and final, so callers read and change the views directly
 * through the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of an open betting PK's card (layout item_betting_pk_challenge): its owner, the waiting mark or the challenge button, and the bet packages. */
public final class PkChallengeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AvatarView ivOwner;

    @NonNull
    public final AppCompatTextView tvOwnerName;

    @NonNull
    public final AppCompatTextView tvOwnerId;

    @NonNull
    public final AppCompatImageView ivWaiting;

    @NonNull
    public final AppCompatTextView tvWaiting;

    @NonNull
    public final AppCompatTextView tvChallenge;

    /**
     * Typed only as View, so any kind of view under v_bet_items_bottom is accepted.
     */
    @NonNull
    public final View vBetItemsBottom;

    @NonNull
    public final RecyclerView rvBetItems;

    private PkChallengeBinding(ConstraintLayout rootView, AppCompatImageView ivBg, AvatarView ivOwner, AppCompatTextView tvOwnerName, AppCompatTextView tvOwnerId, AppCompatImageView ivWaiting, AppCompatTextView tvWaiting, AppCompatTextView tvChallenge, View vBetItemsBottom, RecyclerView rvBetItems) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivOwner = ivOwner;
        this.tvOwnerName = tvOwnerName;
        this.tvOwnerId = tvOwnerId;
        this.ivWaiting = ivWaiting;
        this.tvWaiting = tvWaiting;
        this.tvChallenge = tvChallenge;
        this.vBetItemsBottom = vBetItemsBottom;
        this.rvBetItems = rvBetItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only sizes the root; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_betting_pk_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkChallengeBinding bind(@NonNull View rootView) {
        // Positions must match the casts below: 0 background, 1 owner avatar, 2 owner name, 3
        // owner id, 4 waiting image, 5 waiting text, 6 challenge, 7 bottom view, 8 list. Adding a
        // view means changing this array, the array size and the constructor call together.
        int[] ids = {R.id.iv_bg, R.id.iv_owner, R.id.tv_owner_name, R.id.tv_owner_id, R.id.iv_waiting, R.id.tv_waiting, R.id.tv_challenge, R.id.v_bet_items_bottom, R.id.rv_bet_items};
        // The size must equal ids.length; a longer ids array would overrun this one inside the
        // loop.
        View[] views = new View[9];
        for (int i = 0; i < ids.length; i++) {
            // Views are kept untyped here, so a wrong type is not noticed until every id has been
            // found.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first missing id ends the loop; e.g. if tv_waiting is absent, tv_challenge
                // and the two after it are never looked up.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast of views[7] to View always succeeds; the other casts throw a ClassCastException
        // if the view under that id has another type.
        return new PkChallengeBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0], (AvatarView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatImageView) views[4], (AppCompatTextView) views[5], (AppCompatTextView) views[6], (View) views[7], (RecyclerView) views[8]);
    }
}
