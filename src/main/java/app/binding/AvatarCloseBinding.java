/*
 * Wraps an already inflated view tree holding an avatar frame, an avatar image and a close icon,
 * and exposes each as a typed final field. The static bind method looks up the three children by
 * id in a fixed order. It builds the binding only once all three are found; otherwise it throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.operation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarCloseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AvatarFrameView avatarFrame;

    @NonNull
    public final NetworkImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivClose;

    private AvatarCloseBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarFrameView avatarFrame, @NonNull NetworkImageView ivAvatar,
            @NonNull AppCompatImageView ivClose) {
        this.root = rootView;
        this.avatarFrame = avatarFrame;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarCloseBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that breaking out of the labelled block leaves it
        // naming the view that was missing; each assignment must come before its lookup.
        int id;
        missingId: {
            id = R.id.avatar_frame;
            AvatarFrameView avatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            NetworkImageView ivAvatar = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root that is not a
            // ConstraintLayout fails with a ClassCastException instead of the missing-view error.
            return new AvatarCloseBinding((ConstraintLayout) rootView, avatarFrame, ivAvatar,
                    ivClose);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
