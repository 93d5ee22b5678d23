/*
 * Binds an existing view whose root is a ConstraintLayout and whose one required child is a
 * NetworkImageView with id iv_gift. There is no inflate method, so callers must build the view
 * themselves and call bind.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class GiftIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NetworkImageView ivGift;

    /**
     * Private, so bind is the only way to get an instance, and it constructs one only after
     * finding ivGift.
     */
    private GiftIconBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivGift) {
        this.rootView = rootView;
        this.ivGift = ivGift;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftIconBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // There is only one lookup, so a failure always names iv_gift; the root cast happens
            // only after it succeeds.
            id = R.id.iv_gift;
            NetworkImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            return new GiftIconBinding((ConstraintLayout) rootView, ivGift);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
