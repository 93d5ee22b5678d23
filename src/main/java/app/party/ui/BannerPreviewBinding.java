/*
 * Wraps an inflated banner preview layout with typed references to its root, replace button,
 * banner image and top bar. Callers either use one of the inflate overloads, which both end in
 * bind, or pass an existing view tree straight to bind. bind looks up each child by resource ID in
 * a fixed order and throws on the first one it cannot find, so every field of a constructed
 * instance is set.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.party.R;

/**
 * A view binding for the banner preview layout.
 */
public final class BannerPreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonButton replaceButton;
    @NonNull
    public final NetworkImageView bannerImage;
    @NonNull
    public final CommonTopBar topBar;

    private BannerPreviewBinding(
        @NonNull ConstraintLayout root,
        @NonNull CommonButton replaceButton,
        @NonNull NetworkImageView bannerImage,
        @NonNull CommonTopBar topBar) {
        this.root = root;
        this.replaceButton = replaceButton;
        this.bannerImage = bannerImage;
        this.topBar = topBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Child lookups search below rootView, not rootView itself. The ID is kept in id so the
     * exception message names the view that failed. A root that is not a ConstraintLayout fails
     * the final cast with ClassCastException.
     */
    @NonNull
    public static BannerPreviewBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.btn_replace;
        CommonButton replaceButton = ViewBindings.findChildViewById(rootView, id);
        if (replaceButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_banner;
        NetworkImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.top_bar;
        CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new BannerPreviewBinding((ConstraintLayout) rootView, replaceButton, bannerImage, topBar);
    }

    @NonNull
    public static BannerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout gets no parent layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by hand so the inflater
        // returns the layout root, not the parent, and bind casts the right view. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_party_banner_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
