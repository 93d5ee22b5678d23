/*
 * Binds the item_image layout to five required views under a ConstraintLayout root: a GIF-capable
 * image view, a GIF tag image, a count text, and two plain views for a check area and a mask.
 * inflate creates the tree detached and adds it to parent only on request before passing it to
 * bind. bind resolves each id in order and stops at the first miss.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.GIFImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GIFImageView imageView;

    @NonNull
    public final AppCompatImageView gifTag;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final View checkArea;

    @NonNull
    public final View maskView;

    private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull GIFImageView imageView,
            @NonNull AppCompatImageView gifTag, @NonNull AppCompatTextView countText,
            @NonNull View checkArea, @NonNull View maskView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.gifTag = gifTag;
        this.countText = countText;
        this.checkArea = checkArea;
        this.maskView = maskView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, and when attachToParent is true it must be
        // non-null because the root is added to it explicitly.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.imageIv;
            GIFImageView imageView = (GIFImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_gif_tag;
            AppCompatImageView gifTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (gifTag == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The check area and mask are bound as plain View with no cast, so any view type in
            // the layout satisfies these two lookups.
            id = R.id.v_check_area;
            View checkArea = ViewBindings.findChildViewById(rootView, id);
            if (checkArea == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ImageItemBinding((ConstraintLayout) rootView, imageView, gifTag, countText,
                    checkArea, maskView);
        }
        // Example: if only v_mask is missing, the first four lookups succeed, id is left at
        // R.id.v_mask, and the thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
