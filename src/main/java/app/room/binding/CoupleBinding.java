/*
 * Holds typed references to a couple-avatar layout whose root is a ConstraintLayout: two
 * AvatarViews, an avatar frame, a ring image, an SVGA ring view and a Group. The static bind
 * method resolves each child by resource id in a fixed order and passes them to the private
 * constructor. Any instance a caller receives therefore has all seven references set. getRoot
 * returns the same view that was passed to bind, and the caller must supply an already-inflated
 * view.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.room.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class CoupleBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final AvatarFrameView avatarFrame;
    @NonNull
    public final AvatarView coupleAvatar;
    @NonNull
    public final NetworkImageView coupleRing;
    @NonNull
    public final WenextSvgaView coupleRingSvga;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group groupCouple;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build an instance; it stores references that bind has
     * already checked for null.
     */
    private CoupleBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar, @NonNull AvatarFrameView avatarFrame, @NonNull AvatarView coupleAvatar, @NonNull NetworkImageView coupleRing, @NonNull WenextSvgaView coupleRingSvga, @NonNull Group groupCouple) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.coupleAvatar = coupleAvatar;
        this.coupleRing = coupleRing;
        this.coupleRingSvga = coupleRingSvga;
        this.groupCouple = groupCouple;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoupleBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed, and the exception at the end names that id.
        int id = R.id.avatar;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.avatar_frame;
            AvatarFrameView avatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame != null) {
                id = R.id.couple_avatar;
                AvatarView coupleAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
                if (coupleAvatar != null) {
                    id = R.id.couple_ring;
                    NetworkImageView coupleRing = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
                    if (coupleRing != null) {
                        id = R.id.couple_ring_svga;
                        WenextSvgaView coupleRingSvga = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
                        if (coupleRingSvga != null) {
                            id = R.id.group_couple;
                            Group groupCouple = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (groupCouple != null) {
                                // The root is cast without a check, so a root that is not a
                                // ConstraintLayout fails here with ClassCastException rather than
                                // with the missing-view message.
                                return new CoupleBinding((ConstraintLayout) rootView, avatar, avatarFrame, coupleAvatar, coupleRing, coupleRingSvga, groupCouple);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: if avatar and avatar_frame are
        // found but couple_avatar is absent, id is left at R.id.couple_avatar, and the message
        // ends with that id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
