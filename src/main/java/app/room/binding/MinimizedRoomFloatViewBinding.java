/*
 * Binds the floating minimized-room layout: a close button, a background container and an avatar
 * under a ConstraintLayout root. It can inflate the layout itself and then bind it, or bind an
 * already inflated view. Both paths end in the same null-checked lookups, which throw for the
 * first absent id.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.room.R;

/**
 * 悬浮房间
 */
public final class MinimizedRoomFloatViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final AvatarView avatar;

    private MinimizedRoomFloatViewBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView closeButton,
            @NonNull ConstraintLayout background,
            @NonNull AvatarView avatar) {
        this.root = root;
        this.closeButton = closeButton;
        this.background = background;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MinimizedRoomFloatViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btn_close, cl_bg, iv_avatar. The first null leaves this block
        // with id still set to that view's id.
        missingId: {
            id = R.id.btn_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.cl_bg;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            return new MinimizedRoomFloatViewBinding((ConstraintLayout) rootView, closeButton,
                    background, avatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MinimizedRoomFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinimizedRoomFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching at inflate time lets the inflater build layout params
        // for parent. Attaching, when asked, is done by the explicit addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_minimized_room_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
