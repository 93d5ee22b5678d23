/*
 * Wraps an already built view tree in typed fields. Unlike the other two bindings here, it has no
 * inflate method, so the caller must supply the tree to bind. bind looks up six children by id in
 * a fixed order and throws, naming the first one that is missing. Otherwise it passes them, with
 * the root cast to ConstraintLayout, to the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;

public final class SideContentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clLeft;

    @NonNull
    public final AppCompatImageView decorBg;

    @NonNull
    public final FrameLayout flLeft;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView rightButton;

    @NonNull
    public final AutoMarqueeTextView tvContent;

    /**
     * Private, so every instance comes from bind with all six children already checked for null.
     */
    private SideContentBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clLeft,
            @NonNull AppCompatImageView decorBg,
            @NonNull FrameLayout flLeft,
            @NonNull AppCompatImageView ivLeft,
            @NonNull AppCompatImageView rightButton,
            @NonNull AutoMarqueeTextView tvContent
    ) {
        this.root = root;
        this.clLeft = clLeft;
        this.decorBg = decorBg;
        this.flLeft = flLeft;
        this.ivLeft = ivLeft;
        this.rightButton = rightButton;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root must be a ConstraintLayout that contains all six ids somewhere below it. A child of
     * the wrong class throws ClassCastException when it is cast, and an absent child throws
     * NullPointerException.
     */
    @NonNull
    public static SideContentBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block holding the id of the first view that is missing.
        missingId:
        {
            // The lookup order decides which id is reported. If cl_left exists but decor_bg does
            // not, id holds decor_bg at the break and the remaining four lookups never run.
            id = R.id.cl_left;
            ConstraintLayout clLeft = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clLeft == null) {
                break missingId;
            }

            id = R.id.decor_bg;
            AppCompatImageView decorBg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (decorBg == null) {
                break missingId;
            }

            id = R.id.fl_left;
            FrameLayout flLeft = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flLeft == null) {
                break missingId;
            }

            id = R.id.iv_left;
            AppCompatImageView ivLeft = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.right_button;
            AppCompatImageView rightButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AutoMarqueeTextView tvContent = (AutoMarqueeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException here, but only after every child
            // lookup has succeeded.
            return new SideContentBinding((ConstraintLayout) rootView, clLeft, decorBg, flLeft,
                    ivLeft, rightButton, tvContent);
        }
        // The message carries the resource name in package:type/entry form, which is more readable
        // than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
