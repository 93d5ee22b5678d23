/*
 * Binds an item layout with a frame view, a cover image and a status icon under a ConstraintLayout
 * root. inflate reads the item layout and hands its root to bind. bind resolves the three children
 * by ID in the order frame, cover, status and throws on the first one absent, so the returned
 * binding has all four fields non-null.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.party.R;

/**
 * A view binding for the party cover item layout.
 */
public final class PartyCoverItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so any view class with this ID is accepted.
     */
    @NonNull
    public final View frame;
    @NonNull
    public final NetworkImageView coverImage;
    @NonNull
    public final AppCompatImageView statusIcon;

    private PartyCoverItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull View frame,
        @NonNull NetworkImageView coverImage,
        @NonNull AppCompatImageView statusIcon) {
        this.root = root;
        this.frame = frame;
        this.coverImage = coverImage;
        this.statusIcon = statusIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each failed lookup reports the resource name of the ID just tried. Later IDs are not checked
     * once one fails.
     */
    @NonNull
    public static PartyCoverItemBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.frame;
        View frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_cover;
        NetworkImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_status;
        AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new PartyCoverItemBinding((ConstraintLayout) rootView, frame, coverImage, statusIcon);
    }

    /**
     * The parent is given for layout params, but the inflater does not attach the view, so bind
     * receives the item root rather than the parent. Passing attachToParent true requires a
     * non-null parent, because addView is called on it.
     */
    @NonNull
    public static PartyCoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_party_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
