/*
 * Ties four children of a ConstraintLayout root to typed fields for one package cell. inflate
 * builds the layout and passes its root to bind, which first finds every id as a plain View and
 * only then casts each to its field type. A missing id stops bind with a NullPointerException
 * naming it; a view of the wrong type surfaces as a ClassCastException at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanlatix.frame.image.view.NetworkImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of a bet package's cell (layout item_betting_pk_package): its image, count, time left and shadow. */
public final class PackageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivShadow;

    @NonNull
    public final NetworkImageView ivImg;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvRemainTime;

    private PackageItemBinding(ConstraintLayout rootView, AppCompatImageView ivShadow, NetworkImageView ivImg, AppCompatTextView tvCount, AppCompatTextView tvRemainTime) {
        this.rootView = rootView;
        this.ivShadow = ivShadow;
        this.ivImg = ivImg;
        this.tvCount = tvCount;
        this.tvRemainTime = tvRemainTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_betting_pk_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackageItemBinding bind(@NonNull View rootView) {
        // Positions here must match the casts at construction: 0 is the shadow, 1 the image, 2 the
        // count and 3 the remaining time, so reordering one side without the other mixes up fields
        // or throws.
        int[] ids = {R.id.iv_shadow, R.id.iv_img, R.id.tv_count, R.id.tv_remain_time};
        View[] views = new View[4];
        for (int i = 0; i < ids.length; i++) {
            // Results are kept as plain View, so types are not checked until all four ids have
            // been found.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id; e.g. if iv_img is absent, tv_count and
                // tv_remain_time are never looked up.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws a ClassCastException if the view under that id has another type.
        return new PackageItemBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0], (NetworkImageView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3]);
    }
}
