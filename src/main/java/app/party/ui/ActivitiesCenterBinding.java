/*
 * Holds typed references to the views of the item_activities_center layout: a ConstraintLayout
 * root containing a banner image inside a rounded layout, a content area with text, a label row
 * and a time text. inflate builds the view tree and passes it to bind. bind looks up each child by
 * ID in a fixed order, and only then casts the root and stores everything in final fields. As a
 * result, a binding exists only when all six children were found.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.party.R;

public final class ActivitiesCenterBinding implements ViewBinding {

    /**
     * Same object as the view given to bind, and the one getRoot returns for adding to a container
     * or list.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NetworkImageView bannerIv;

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final AppCompatTextView contentTv;

    @NonNull
    public final LinearLayoutCompat labelLl;

    @NonNull
    public final RoundConstraintLayout rlBanner;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * Private, so instances come only from bind; all seven references are set once and never
     * change.
     */
    private ActivitiesCenterBinding(@NonNull ConstraintLayout root, @NonNull NetworkImageView bannerIv, @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView contentTv, @NonNull LinearLayoutCompat labelLl, @NonNull RoundConstraintLayout rlBanner, @NonNull AppCompatTextView timeTv) {
        this.root = root;
        this.bannerIv = bannerIv;
        this.contentCl = contentCl;
        this.contentTv = contentTv;
        this.labelLl = labelLl;
        this.rlBanner = rlBanner;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitiesCenterBinding bind(@NonNull View view) {
        // Holds the ID being looked up; when a lookup fails the block is left and this value names
        // the missing view in the exception.
        int id;
        // Lookups run in declaration order and stop at the first miss, so if both content_tv and
        // time_tv are absent the message names content_tv only.
        missingId: {
            id = R.id.banner_iv;
            NetworkImageView bannerIv = ViewBindings.findChildViewById(view, id);
            if (bannerIv == null) {
                break missingId;
            }

            id = R.id.content_cl;
            ConstraintLayout contentCl = ViewBindings.findChildViewById(view, id);
            if (contentCl == null) {
                break missingId;
            }

            id = R.id.content_tv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(view, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.label_ll;
            LinearLayoutCompat labelLl = ViewBindings.findChildViewById(view, id);
            if (labelLl == null) {
                break missingId;
            }

            id = R.id.rl_banner;
            // Must be a RoundConstraintLayout. A plain layout with this ID fails at the
            // cast, not as a missing view.
            RoundConstraintLayout rlBanner = ViewBindings.findChildViewById(view, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(view, id);
            if (timeTv == null) {
                break missingId;
            }

            // The root cast comes after every child lookup, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view
            // exception.
            return new ActivitiesCenterBinding((ConstraintLayout) view, bannerIv, contentCl, contentTv, labelLl, rlBanner, timeTv);
        }
        // getResourceName turns the integer ID into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitiesCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // to the new view, while attaching stays under this method's control.
        View view = inflater.inflate(R.layout.item_activities_center, parent, false);
        // When attachToParent is true, parent must not be null or addView fails.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
