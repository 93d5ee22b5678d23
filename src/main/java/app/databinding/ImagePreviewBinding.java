/*
 * Holds typed references to the views of the image preview layout, so callers don't repeat id
 * lookups. inflate builds the layout from its resource and passes the new root to bind. bind looks
 * up six required children by id in a fixed order and builds the holder only when all of them are
 * found. The first missing view stops the lookup and raises a NullPointerException that carries
 * that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanlatix.weparty.commonui.widget.banner.indicator.CircleIndicator;
import com.lanlatix.weparty.image.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePreviewBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so a layout whose root is another type fails there with a
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CircleIndicator indicatorCircle;

    @NonNull
    public final AppCompatTextView reportText;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ViewPager imagePager;

    private ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull CircleIndicator indicatorCircle, @NonNull AppCompatTextView reportText,
            @NonNull AppCompatTextView title, @NonNull ConstraintLayout topCl,
            @NonNull ViewPager vpImages) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.indicatorCircle = indicatorCircle;
        this.reportText = reportText;
        this.title = title;
        this.topLayout = topCl;
        this.imagePager = vpImages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent, and bind then receives the inflated view itself; attaching is done by
        // hand instead. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePreviewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below can name the missing view.
        int id;
        // Labeled block: each failed lookup breaks past the return and leaves id set to the view
        // that was missing, while finding all six views returns from inside the block.
        missingId: {
            id = R.id.back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.indicator_circle;
            CircleIndicator indicatorCircle = ViewBindings.findChildViewById(rootView, id);
            if (indicatorCircle == null) {
                break missingId;
            }

            id = R.id.report_tv;
            AppCompatTextView reportText = ViewBindings.findChildViewById(rootView, id);
            if (reportText == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_cl;
            ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
            if (topCl == null) {
                break missingId;
            }

            id = R.id.vp_images;
            ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
            if (vpImages == null) {
                break missingId;
            }

            return new ImagePreviewBinding((ConstraintLayout) rootView, backButton, indicatorCircle,
                    reportText, title, topCl, vpImages);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
