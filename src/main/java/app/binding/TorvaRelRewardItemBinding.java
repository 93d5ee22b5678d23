/*
 * Binds a reward item inside a ConstraintLayout root, made of a network image, a name text and a
 * count text. inflate builds the item detached from any parent, optionally attaches it, and passes
 * the new root to bind. bind requires all three children and throws, naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.operation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TorvaRelRewardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NetworkImageView ivReward;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvName;

    private TorvaRelRewardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull NetworkImageView ivReward, @NonNull AppCompatTextView tvCount,
            @NonNull AppCompatTextView tvName) {
        this.root = rootView;
        this.ivReward = ivReward;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TorvaRelRewardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent; a null parent is allowed here and leaves the root without such params.
        View root = inflater.inflate(R.layout.layout_big_support_invite_get_reward_item, parent, false);
        // Requires a non-null parent when true, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaRelRewardItemBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so a break leaves it pointing at the first missing view for the
        // message below.
        int id;
        missingId: {
            id = R.id.iv_reward;
            NetworkImageView ivReward = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast after the lookups, so a root of the wrong type throws a
            // ClassCastException only when all three children exist.
            return new TorvaRelRewardItemBinding((ConstraintLayout) rootView, ivReward, tvCount,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
