/*
 * Binds the medal image and its icon, whose layout is inflated directly into a caller's parent.
 * inflate adds the views to that parent and then binds the parent itself, so the image and icon
 * are searched for among all of its descendants. bind can also be called on any view that already
 * contains both IDs. A missing ID ends in a NullPointerException that names it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the medal image (the medal and its icon), inflated straight into the caller's parent,
 * which serves as the root.
 */
public final class MedalImageBinding implements ViewBinding {
    @NonNull
    public final NetworkImageView ivImg;

    @NonNull
    public final ImageView ivIcon;

    /**
     * For bindings made by inflate, this is the caller's parent, not a view created from the
     * layout.
     */
    @NonNull
    public final View rootView;

    private MedalImageBinding(@NonNull View rootView, @NonNull NetworkImageView ivImg,
            @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MedalImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Attaches the layout's views to parent, so parent must not be null. The returned view is
        // not kept, and the parent is bound instead.
        inflater.inflate(R.layout.medal_image, parent);
        return MedalImageBinding.bind(parent);
    }

    @NonNull
    public static MedalImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_img;
            NetworkImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            // There is no cast, because the root may be any View.
            return new MedalImageBinding(rootView, ivImg, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
