/*
 * Binds R.layout.layout_backpack_select_item, giving typed access to its root, an add button and a
 * bottom button bar, add and delete icons, two NetworkImageView covers and three text views.
 * inflate creates the view tree and passes its root to bind. bind finds nine children by ID in the
 * order the fields are declared, and builds the binding only when all of them are present. If any
 * lookup fails, it throws a NullPointerException whose message names the first missing ID, so a
 * layout that drops or renames one of these IDs fails at bind time.
 */
package app.backpack2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

public final class BackpackSelectItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under btn_add; addImage, found under iv_add, is a separate view.
     */
    @NonNull
    public final CommonButton addButton;

    @NonNull
    public final ConstraintLayout bottomButtonLayout;

    @NonNull
    public final AppCompatImageView addImage;

    /**
     * coverImage (iv_cover) and themeCoverImage (iv_theme_cover) are both NetworkImageView
     * instances and are looked up separately.
     */
    @NonNull
    public final NetworkImageView coverImage;

    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final NetworkImageView themeCoverImage;

    /**
     * The three text views come from tv_num, tv_remain_time and tv_select_num, in that order.
     */
    @NonNull
    public final AppCompatTextView numText;

    @NonNull
    public final AppCompatTextView remainTimeText;

    @NonNull
    public final AppCompatTextView selectNumText;

    private BackpackSelectItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CommonButton addButton,
                                      @NonNull ConstraintLayout bottomButtonLayout,
                                      @NonNull AppCompatImageView addImage,
                                      @NonNull NetworkImageView coverImage,
                                      @NonNull AppCompatImageView deleteImage,
                                      @NonNull NetworkImageView themeCoverImage,
                                      @NonNull AppCompatTextView numText,
                                      @NonNull AppCompatTextView remainTimeText,
                                      @NonNull AppCompatTextView selectNumText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.bottomButtonLayout = bottomButtonLayout;
        this.addImage = addImage;
        this.coverImage = coverImage;
        this.deleteImage = deleteImage;
        this.themeCoverImage = themeCoverImage;
        this.numText = numText;
        this.remainTimeText = remainTimeText;
        this.selectNumText = selectNumText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackpackSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach set to false gives the root layout params from parent
        // and returns the item root itself, which bind needs; attaching happens next, only when
        // requested.
        View root = inflater.inflate(R.layout.layout_backpack_select_item, parent, false);
        // With attachToParent true, parent is dereferenced and must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackpackSelectItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, on a break, it holds the ID that failed.
        int id;
        // Lookups run top to bottom and stop at the first null. For example, if iv_cover and
        // tv_num are both absent, only iv_cover is reported, because the break happens there.
        missingId: {
            id = R.id.btn_add;
            // A view under btn_add that is not a CommonButton raises ClassCastException here
            // instead of the missing-view error.
            CommonButton addButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.cl_bottom_btn;
            ConstraintLayout bottomButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView addImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            NetworkImageView coverImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView deleteImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.iv_theme_cover;
            NetworkImageView themeCoverImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (themeCoverImage == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView numText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.tv_remain_time;
            AppCompatTextView remainTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (remainTimeText == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            AppCompatTextView selectNumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectNumText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast requires the layout's
            // top view to be a ConstraintLayout.
            return new BackpackSelectItemBinding((ConstraintLayout) rootView, addButton, bottomButtonLayout,
                    addImage, coverImage, deleteImage, themeCoverImage, numText, remainTimeText, selectNumText);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
