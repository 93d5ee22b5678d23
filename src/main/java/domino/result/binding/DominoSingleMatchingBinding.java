/*
 * Binds the matching-state view for one player. inflate inflates the layout straight into the
 * parent and then binds the parent itself as root. bind resolves eight required children in a
 * fixed order: an avatar frame, a container, an avatar, three images, a status text and a top
 * view. The root is typed as plain View and is never cast, so any view containing those ids can
 * serve. The first absent id ends the search with a NullPointerException naming it.
 */
package domino.result.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.weldadex.domino.R;

public final class DominoSingleMatchingBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the parent, not a view from
     * the layout.
     */
    @NonNull
    public final View root;

    @NonNull
    public final AvatarFrameView avatarFrame;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final AppCompatImageView avatarFrameImage;

    @NonNull
    public final AppCompatImageView radarImage;

    @NonNull
    public final AppCompatImageView statusDescImage;

    @NonNull
    public final GameTextView statusDescText;

    @NonNull
    public final View topView;

    private DominoSingleMatchingBinding (@NonNull View root, @NonNull AvatarFrameView avatarFrame,
                                         @NonNull ConstraintLayout frameLayout, @NonNull AvatarView avatar,
                                         @NonNull AppCompatImageView avatarFrameImage,
                                         @NonNull AppCompatImageView radarImage,
                                         @NonNull AppCompatImageView statusDescImage,
                                         @NonNull GameTextView statusDescText, @NonNull View topView) {
        this.root = root;
        this.avatarFrame = avatarFrame;
        this.frameLayout = frameLayout;
        this.avatar = avatar;
        this.avatarFrameImage = avatarFrameImage;
        this.radarImage = radarImage;
        this.statusDescImage = statusDescImage;
        this.statusDescText = statusDescText;
      this.topView = topView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DominoSingleMatchingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into a NullPointerException with the message
        // "parent" before any inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so parent gains new
        // children here and becomes the tree that bind searches next.
        inflater.inflate(R.layout.layout_domino_single_matching, parent);
        // Binding the parent makes it the root, so getRoot on the returned binding gives back
        // parent.
        return bind(parent);
    }

    @NonNull
    public static DominoSingleMatchingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so after a break it names the view that failed. Example:
        // if iv_radar is missing, the first four lookups succeed, id becomes R.id.iv_radar, the
        // break skips iv_status_desc onward and the message names iv_radar.
        missingId: {
            id = R.id.avatar_frame;
            AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.cl_frame;
            ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_frame;
            AppCompatImageView avatarFrameImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameImage == null) {
                break missingId;
            }

            id = R.id.iv_radar;
            AppCompatImageView radarImage = ViewBindings.findChildViewById(rootView, id);
            if (radarImage == null) {
                break missingId;
            }

            id = R.id.iv_status_desc;
            AppCompatImageView statusDescImage = ViewBindings.findChildViewById(rootView, id);
            if (statusDescImage == null) {
                break missingId;
            }

            id = R.id.tv_status_desc;
            GameTextView statusDescText = ViewBindings.findChildViewById(rootView, id);
            if (statusDescText == null) {
                break missingId;
            }

            id = R.id.v_top;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // No cast is needed because the root field is a View, so this path cannot throw
            // ClassCastException.
            return new DominoSingleMatchingBinding(rootView, avatarFrame, frameLayout, avatar, avatarFrameImage,
                                  radarImage, statusDescImage, statusDescText, topView);
        }
        // Builds the message from the full resource name of the id still held when the block was
        // left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
