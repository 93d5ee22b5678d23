/*
 * Binds one sign-in reward cell: a ConstraintLayout root holding a day label, a reward image, a
 * description, a background view and two tick icons. inflate creates the cell detached from any
 * parent, optionally adds it to the parent, and then hands the new root to bind. bind looks up the
 * six children by id in order, and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.operation.R;
import com.lanlatix.weparty.widget.skin.SkinView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignInRewardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivCurrentInTick;

    @NonNull
    public final AppCompatImageView ivHadSignedInTick;

    @NonNull
    public final SkinView ivReward;

    @NonNull
    public final AppCompatTextView tvDay;

    @NonNull
    public final AppCompatTextView tvRewardDesc;

    @NonNull
    public final View vBg;

    private SignInRewardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCurrentInTick,
            @NonNull AppCompatImageView ivHadSignedInTick, @NonNull SkinView ivReward,
            @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvRewardDesc,
            @NonNull View vBg) {
        this.root = rootView;
        this.ivCurrentInTick = ivCurrentInTick;
        this.ivHadSignedInTick = ivHadSignedInTick;
        this.ivReward = ivReward;
        this.tvDay = tvDay;
        this.tvRewardDesc = tvRewardDesc;
        this.vBg = vBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignInRewardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent set to false lets the inflater build layout params
        // suited to parent's type from the root's layout attributes, without adding the view yet;
        // the add is done explicitly below.
        View root = inflater.inflate(R.layout.item_sign_in_reward, parent, false);
        // A true value requires a non-null parent, because addView is called on it directly; when
        // parent is null, only false is valid.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root rather than parent, so the lookups stay inside this cell
        // even after it is added to a parent that holds other cells with the same ids.
        return bind(root);
    }

    @NonNull
    public static SignInRewardItemBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so that the error path below can name the id that was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_current_in_tick;
            AppCompatImageView ivCurrentInTick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentInTick == null) {
                break missingId;
            }

            id = R.id.iv_had_signed_in_tick;
            AppCompatImageView ivHadSignedInTick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHadSignedInTick == null) {
                break missingId;
            }

            id = R.id.iv_reward;
            SkinView ivReward = (SkinView) ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.tv_day;
            AppCompatTextView tvDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_reward_desc;
            AppCompatTextView tvRewardDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardDesc == null) {
                break missingId;
            }

            id = R.id.v_bg;
            // Stored as a plain View, so a view of any type with this id is accepted.
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            return new SignInRewardItemBinding((ConstraintLayout) rootView, ivCurrentInTick,
                    ivHadSignedInTick, ivReward, tvDay, tvRewardDesc, vBg);
        }
        // Reached only by a break; the message carries the full resource name of whichever of the
        // six lookups returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
