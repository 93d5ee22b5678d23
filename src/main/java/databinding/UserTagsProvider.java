/*
 * Binds the item_betting_pk layout. It holds a background image, plus an avatar, a name text and
 * an id text for each of two sides, a PKProgressBar, a countdown text, a bottom view and two
 * RecyclerViews. inflate creates the tree, and bind resolves twelve ids in one loop, stopping at
 * the first one missing. bind then passes the found views to the private constructor with one cast
 * per slot. The root is also exposed as a public field alongside getRoot.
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
import com.lanlatix.weparty.commonui.widget.progress.PKProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of a running betting PK's card (layout item_betting_pk): both sides, the score bar, the countdown and the bet packages. */
public final class UserTagsProvider implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPkBg;

    @NonNull
    public final AvatarView ivLeft;

    @NonNull
    public final AppCompatTextView tvLeftName;

    @NonNull
    public final AppCompatTextView tvLeftId;

    @NonNull
    public final AvatarView ivRight;

    @NonNull
    public final AppCompatTextView tvRightName;

    @NonNull
    public final AppCompatTextView tvRightId;

    @NonNull
    public final PKProgressBar partnerInfo;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final View vBetItemsBottom;

    @NonNull
    public final RecyclerView rvBetItemsLeft;

    @NonNull
    public final RecyclerView rvBetItemsRight;

    /**
     * The parameters carry no annotations, but bind only calls this after every lookup succeeded,
     * so no argument is null.
     */
    private UserTagsProvider(ConstraintLayout rootView, AppCompatImageView ivPkBg, AvatarView ivLeft, AppCompatTextView tvLeftName, AppCompatTextView tvLeftId, AvatarView ivRight, AppCompatTextView tvRightName, AppCompatTextView tvRightId, PKProgressBar partnerInfo, AppCompatTextView tvCountDown, View vBetItemsBottom, RecyclerView rvBetItemsLeft, RecyclerView rvBetItemsRight) {
        this.rootView = rootView;
        this.ivPkBg = ivPkBg;
        this.ivLeft = ivLeft;
        this.tvLeftName = tvLeftName;
        this.tvLeftId = tvLeftId;
        this.ivRight = ivRight;
        this.tvRightName = tvRightName;
        this.tvRightId = tvRightId;
        this.partnerInfo = partnerInfo;
        this.tvCountDown = tvCountDown;
        this.vBetItemsBottom = vBetItemsBottom;
        this.rvBetItemsLeft = rvBetItemsLeft;
        this.rvBetItemsRight = rvBetItemsRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserTagsProvider inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because the root is inflated unattached
        // and then added to it.
        View root = inflater.inflate(R.layout.item_betting_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserTagsProvider bind(@NonNull View rootView) {
        int[] ids = {R.id.iv_pk_bg, R.id.iv_left, R.id.tv_left_name, R.id.tv_left_id, R.id.iv_right, R.id.tv_right_name, R.id.tv_right_id, R.id.partner_info, R.id.tv_count_down, R.id.v_bet_items_bottom, R.id.rv_bet_items_left, R.id.rv_bet_items_right};
        // The size 12 is fixed separately from ids, so the two must change together; more ids than
        // slots would throw ArrayIndexOutOfBoundsException in the loop.
        View[] views = new View[12];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Example: with iv_right absent, i is 4 and the message names that id; the views
                // already found at 0 to 3 are discarded.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast reads the slot at its id's position in ids; for example, views[7] is
        // partner_info cast to PKProgressBar, and the cast of views[9] to View only restates its
        // type.
        return new UserTagsProvider((ConstraintLayout) rootView, (AppCompatImageView) views[0], (AvatarView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AvatarView) views[4], (AppCompatTextView) views[5], (AppCompatTextView) views[6], (PKProgressBar) views[7], (AppCompatTextView) views[8], (View) views[9], (RecyclerView) views[10], (RecyclerView) views[11]);
    }
}
