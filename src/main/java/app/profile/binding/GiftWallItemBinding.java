/*
 * Binds one gift wall item: a ConstraintLayout root with a network image for the gift, two text
 * views for count and value, and a background view. inflate produces the item without attaching
 * it, adds it to parent only on request, and delegates to bind. bind requires all four children
 * and reports the first missing one by resource name.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.profile.R;

public final class GiftWallItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NetworkImageView ivGift;

    @NonNull
    public final AppCompatTextView tvGiftCount;

    @NonNull
    public final AppCompatTextView tvGiftValue;

    /**
     * viewBg is a plain View, so bind accepts any widget class under view_bg without a cast.
     */
    @NonNull
    public final View viewBg;

    private GiftWallItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivGift,
                                @NonNull AppCompatTextView tvGiftCount, @NonNull AppCompatTextView tvGiftValue,
                                @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftValue = tvGiftValue;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the item root itself, which bind needs for its
        // ConstraintLayout cast. parent still provides layout parameters, and it must be non-null
        // when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_profile_gift_wall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftWallItemBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id always equals the ID just searched, so after a break the code below can name it.
        // Lookups run iv_gift, tv_gift_count, tv_gift_value, view_bg, and stop at the first null.
        missingId: {
            id = R.id.iv_gift;
            // A child with this ID but a different class throws ClassCastException here rather
            // than being reported as missing.
            NetworkImageView ivGift = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tv_gift_count;
            AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_value;
            AppCompatTextView tvGiftValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftValue == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Built only when all four children were found. A root that is not a ConstraintLayout
            // fails this cast.
            return new GiftWallItemBinding((ConstraintLayout) rootView, ivGift, tvGiftCount, tvGiftValue,
                    viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
