/*
 * Inflates a reward item layout and exposes five child views: a coin image, a NetworkImageView,
 * name and value text views, and the view with id view_reward_value_bg. inflate builds the view
 * tree, adds it to a parent only on request, and hands the tree's own root to bind. bind finds
 * each child by id in a fixed order and casts the root to ConstraintLayout.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class GameRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCoinIc;

    @NonNull
    public final NetworkImageView ivRewardIcon;

    @NonNull
    public final TextView tvRewardName;

    @NonNull
    public final TextView tvRewardValue;

    @NonNull
    public final View viewRewardValueBg;

    private GameRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCoinIc, @NonNull NetworkImageView ivRewardIcon,
            @NonNull TextView tvRewardName, @NonNull TextView tvRewardValue,
            @NonNull View viewRewardValueBg) {
        this.rootView = rootView;
        this.ivCoinIc = ivCoinIc;
        this.ivRewardIcon = ivRewardIcon;
        this.tvRewardName = tvRewardName;
        this.tvRewardValue = tvRewardValue;
        this.viewRewardValueBg = viewRewardValueBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent without adding the view; adding happens below only on request.
        View root = inflater.inflate(R.layout.item_game_reward, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly; with a null parent only false is usable.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the new item root, not the parent, so lookups stay within this item even
        // after it has been added to a parent.
        return bind(root);
    }

    @NonNull
    public static GameRewardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The five ids are checked in field order. For example, a layout missing both
            // tv_reward_name and view_reward_value_bg reports tv_reward_name.
            id = R.id.iv_coin_ic;
            AppCompatImageView ivCoinIc = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinIc == null) {
                break missingId;
            }

            id = R.id.iv_reward_icon;
            NetworkImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardIcon == null) {
                break missingId;
            }

            id = R.id.tv_reward_name;
            TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardName == null) {
                break missingId;
            }

            id = R.id.tv_reward_value;
            TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardValue == null) {
                break missingId;
            }

            id = R.id.view_reward_value_bg;
            View viewRewardValueBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardValueBg == null) {
                break missingId;
            }

            return new GameRewardBinding((ConstraintLayout) rootView, ivCoinIc, ivRewardIcon,
                    tvRewardName, tvRewardValue, viewRewardValueBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
