/*
 * Binds the item_image_banner layout by holding its root ConstraintLayout and four required
 * children: an avatar, an avatar group, an icon image and a frame view. inflate builds the tree
 * detached and then hands its root to bind. bind checks the children by id in a fixed order inside
 * a labelled block. The first one missing breaks out with its id still set, and the code after the
 * block turns that id into the error message.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AvatarBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final Group groupAvatar;

    @NonNull
    public final NetworkImageView icon;

    @NonNull
    public final View frameView;

    private AvatarBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatarView, @NonNull Group avatarGroup,
            @NonNull NetworkImageView iconImage, @NonNull View frameView) {
        this.rootView = rootView;
        this.avatar = avatarView;
        this.groupAvatar = avatarGroup;
        this.icon = iconImage;
        this.frameView = frameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent only supplying layout params, and is attached
        // afterwards when attachToParent is true, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBannerBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        // Every successful lookup falls through to the return inside the block, so control reaches
        // the lines after it only through a break.
        missingId: {
            id = R.id.avatar;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.group_avatar;
            Group avatarGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (avatarGroup == null) {
                break missingId;
            }

            id = R.id.icon;
            NetworkImageView iconImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.view_avatar_frame;
            View frameView = ViewBindings.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }

            return new AvatarBannerBinding((ConstraintLayout) rootView, avatarView, avatarGroup,
                    iconImage, frameView);
        }
        // Example: if avatar and group_avatar are found but icon is not, id still holds R.id.icon
        // here, and the message carries its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
