/*
 * Inflates a layout holding an AvatarView and a plain view with id v_mask into a caller's parent,
 * and keeps references to both. inflate attaches the layout's contents to the parent and passes
 * that parent to bind, so the parent is the root and the search for both ids runs under it. If
 * either id is absent, bind throws a NullPointerException naming it.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.room.R;

public final class EldeViaAvatarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final View vMask;

    private EldeViaAvatarBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
            @NonNull View vMask) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EldeViaAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" rather than later inside the
        // inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_mic_grab_seat_avatar, parent);
        return bind(parent);
    }

    @NonNull
    public static EldeViaAvatarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = ViewBindings.findChildViewById(rootView, id);
            if (vMask == null) {
                break missingId;
            }

            return new EldeViaAvatarBinding(rootView, ivAvatar, vMask);
        }
        // id still holds the value set just before the failed lookup, so the message names the
        // first missing view: for example, v_mask when only the avatar was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
