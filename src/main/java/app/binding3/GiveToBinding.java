/*
 * Gathers the views of a give-to layout, seven children and the root, into final typed fields.
 * bind searches for the children under the root in a fixed order. It either returns a fully
 * populated binding through the private constructor or throws NullPointerException with the
 * resource name of the first child it could not find. getRoot returns the root that bind received,
 * narrowed to ConstraintLayout, and the class holds no other state.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.store.R;

public final class GiveToBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGiveToId;

    @NonNull
    public final AvatarView ivGiveToAvatar;

    @NonNull
    public final CommonButton tvCancel;

    @NonNull
    public final CommonButton tvConfirm;

    @NonNull
    public final AppCompatTextView tvCustomIdTitle;

    @NonNull
    public final UserIdView tvGiveToId;

    @NonNull
    public final GameTextView tvGiveToName;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null.
     */
    private GiveToBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clGiveToId,
        @NonNull AvatarView ivGiveToAvatar, @NonNull CommonButton tvCancel,
        @NonNull CommonButton tvConfirm, @NonNull AppCompatTextView tvCustomIdTitle,
        @NonNull UserIdView tvGiveToId, @NonNull GameTextView tvGiveToName) {
        this.rootView = rootView;
        this.clGiveToId = clGiveToId;
        this.ivGiveToAvatar = ivGiveToAvatar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvCustomIdTitle = tvCustomIdTitle;
        this.tvGiveToId = tvGiveToId;
        this.tvGiveToName = tvGiveToName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiveToBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With tv_give_to_id absent, the five views found before it are dropped, tv_give_to_name
        // is never searched, and id is left at R.id.tv_give_to_id for the message.
        missingId: {
            id = R.id.cl_give_to_id;
            ConstraintLayout clGiveToId = ViewBindings.findChildViewById(rootView, id);
            if (clGiveToId == null) {
                break missingId;
            }

            id = R.id.iv_give_to_avatar;
            AvatarView ivGiveToAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGiveToAvatar == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            CommonButton tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            CommonButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_custom_id_title;
            AppCompatTextView tvCustomIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomIdTitle == null) {
                break missingId;
            }

            id = R.id.tv_give_to_id;
            UserIdView tvGiveToId = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveToId == null) {
                break missingId;
            }

            id = R.id.tv_give_to_name;
            GameTextView tvGiveToName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveToName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after all seven lookups succeed.
            return new GiveToBinding((ConstraintLayout) rootView, clGiveToId, ivGiveToAvatar,
                tvCancel, tvConfirm, tvCustomIdTitle, tvGiveToId, tvGiveToName);
        }
        // Reached only through a break, so id is the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
