/*
 * Binds a photo wall item whose whole layout is a single NetworkImageView root. inflate and bind
 * need no child lookups; bind only checks the view and casts it.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.profile.R;

public final class PhotoWallItemBinding implements ViewBinding {
    @NonNull
    public final NetworkImageView rootView;

    private PhotoWallItemBinding(@NonNull NetworkImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NetworkImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoWallItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_profile_photo_wall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoWallItemBinding bind(@NonNull View rootView) {
        // rootView is checked explicitly, so a null argument fails with message "rootView" instead
        // of later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a NetworkImageView fails this cast with ClassCastException.
        return new PhotoWallItemBinding((NetworkImageView) rootView);
    }
}
