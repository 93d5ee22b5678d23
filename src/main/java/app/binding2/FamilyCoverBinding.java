/*
 * Binds the layout_family_cover layout by inflating it straight into a caller-supplied parent, so
 * that parent becomes the binding's root instead of a new view. The binding keeps the parent plus
 * two required children, an avatar frame and a cover image. bind finds both by id and throws with
 * the name of the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.effect.AvatarFrameView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FamilyCoverBinding implements ViewBinding {
    @NonNull
    public final AvatarFrameView familyAvatarFrame;

    @NonNull
    public final NetworkImageView familyCoverIv;

    @NonNull
    public final View rootView;

    private FamilyCoverBinding(@NonNull View rootView, @NonNull AvatarFrameView avatarFrame,
            @NonNull NetworkImageView coverImage) {
        this.rootView = rootView;
        this.familyAvatarFrame = avatarFrame;
        this.familyCoverIv = coverImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyCoverBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Unlike the other inflate methods here, parent is mandatory, because the layout's
        // children end up inside it and it is the view bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches to a non-null root, so the layout's
        // views are added to parent and bind then searches parent, not the returned view.
        inflater.inflate(R.layout.layout_family_cover, parent);
        return FamilyCoverBinding.bind(parent);
    }

    @NonNull
    public static FamilyCoverBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.family_avatar_frame;
            AvatarFrameView avatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.family_cover_iv;
            NetworkImageView coverImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // rootView is kept as a plain View, so any parent type is accepted.
            return new FamilyCoverBinding((View) rootView, avatarFrame, coverImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
