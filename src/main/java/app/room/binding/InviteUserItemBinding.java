/*
 * Binds a game-invite user row whose root is a ConstraintLayout holding an avatar, an invite
 * button, a name text and a user-ID view. inflate builds the row from item_room_game_invite_user
 * and hands it to bind, which requires all four children and stores them in public final fields.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class InviteUserItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This binding calls its root field root rather than rootView; getRoot returns it.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final com.lanlatix.weparty.commonui.imageview.AvatarView avatar;
    @NonNull public final com.lanlatix.weparty.commonui.widget.CommonButton inviteBtn;
    @NonNull public final AppCompatTextView name;
    @NonNull public final com.lanlatix.weparty.module.profile.view.UserIdView shortId;

    private InviteUserItemBinding(@NonNull ConstraintLayout root,
        @NonNull com.lanlatix.weparty.commonui.imageview.AvatarView avatar,
        @NonNull com.lanlatix.weparty.commonui.widget.CommonButton inviteBtn,
        @NonNull AppCompatTextView name,
        @NonNull com.lanlatix.weparty.module.profile.view.UserIdView shortId) {
        this.root = root;
        this.avatar = avatar;
        this.inviteBtn = inviteBtn;
        this.name = name;
        this.shortId = shortId;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InviteUserItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent still supply layout params; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_room_game_invite_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteUserItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, and each nested check proceeds only on non-null; if
        // avatar and invite_btn resolve but name does not, the exception names name.
        int id = R.id.avatar;
        com.lanlatix.weparty.commonui.imageview.AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.invite_btn;
            com.lanlatix.weparty.commonui.widget.CommonButton inviteBtn = ViewBindings.findChildViewById(rootView, id);
            if (inviteBtn != null) {
                id = R.id.name;
                AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    id = R.id.short_id;
                    com.lanlatix.weparty.module.profile.view.UserIdView shortId = ViewBindings.findChildViewById(rootView, id);
                    if (shortId != null) {
                        // The root is cast to ConstraintLayout, so any other root type throws
                        // ClassCastException.
                        return new InviteUserItemBinding((ConstraintLayout) rootView, avatar, inviteBtn, name, shortId);
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the full resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
