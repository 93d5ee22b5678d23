/*
 * Binds an already-inflated view tree to typed fields. bind walks eleven child ids in a fixed
 * order and stops at the first id that yields no view, throwing a NullPointerException that
 * carries that id's resource name. Only when all eleven are found does it cast the root to
 * ConstraintLayout and pass everything to the private constructor. The resulting object holds
 * final references to the root and its children and shares no other state. getRoot hands the root
 * back for code working through the ViewBinding interface.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.effect.WeAnimView;
import com.lanlatix.weparty.store.R;

public final class AvatarAnimBinding implements ViewBinding
{

    @NonNull
    public final WeAnimView animView;
    @NonNull
    public final WeAnimView bgAnimView;
    @NonNull
    public final NetworkImageView bgImageView;
    /**
     * Filled from the child with id rcc_card.
     */
    @NonNull
    public final RoundConstraintLayout cardLayout;
    @NonNull
    public final NetworkImageView imageView;
    /**
     * The view passed to bind, cast to ConstraintLayout; this is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivBtn;
    @NonNull
    public final AppCompatImageView ivClose;
    /**
     * Filled from the child with id iv_avatar, not from an id carrying this field's name.
     */
    @NonNull
    public final AvatarView ivMan;
    @NonNull
    public final RoundConstraintLayout rlNormal;
    @NonNull
    public final AvatarFrameView svgaFrame;

    /**
     * Parameter order differs from the field declaration order, and several parameters share a
     * type. Swapping two WeAnimView, NetworkImageView, AppCompatImageView or
     * RoundConstraintLayout arguments still compiles and silently binds the wrong views.
     */
    private AvatarAnimBinding(ConstraintLayout constraintlayout, WeAnimView weanimview, WeAnimView weanimview1, NetworkImageView networkimageview, NetworkImageView networkimageview1, AvatarView avatarview, AppCompatImageView appcompatimageview, AppCompatImageView appcompatimageview1, 
            AppCompatImageView appcompatimageview2, RoundConstraintLayout roundcornerconstraintlayout, RoundConstraintLayout roundcornerconstraintlayout1, AvatarFrameView avatarframeview)
    {
        rootView = constraintlayout;
        animView = weanimview;
        bgAnimView = weanimview1;
        bgImageView = networkimageview;
        imageView = networkimageview1;
        ivMan = avatarview;
        ivBg = appcompatimageview;
        ivBtn = appcompatimageview1;
        ivClose = appcompatimageview2;
        cardLayout = roundcornerconstraintlayout;
        rlNormal = roundcornerconstraintlayout1;
        svgaFrame = avatarframeview;
    }

    @NonNull
    public static AvatarAnimBinding bind(@NonNull View view)
    {
        // i always holds the id of the child looked up last, so a miss reports that one
        int i = R.id.anim_view;
        // findChildViewById returns null when no child has this id; the cast throws
        // ClassCastException if the child found under the id has another type.
        WeAnimView weanimview = (WeAnimView)ViewBindings.findChildViewById(view, i);
        // Each success nests one level deeper; a null at any depth falls through every enclosing
        // if straight to the throw below, so later ids are never looked up.
        if (weanimview != null)
        {
            i = R.id.bg_anim_view;
            WeAnimView weanimview1 = (WeAnimView)ViewBindings.findChildViewById(view, i);
            if (weanimview1 != null)
            {
                i = R.id.bg_image_view;
                NetworkImageView networkimageview = (NetworkImageView)ViewBindings.findChildViewById(view, i);
                if (networkimageview != null)
                {
                    i = R.id.image_view;
                    NetworkImageView networkimageview1 = (NetworkImageView)ViewBindings.findChildViewById(view, i);
                    if (networkimageview1 != null)
                    {
                        // The result of this lookup goes to ivMan, not to a field named after
                        // iv_avatar.
                        i = R.id.iv_avatar;
                        AvatarView avatarview = (AvatarView)ViewBindings.findChildViewById(view, i);
                        if (avatarview != null)
                        {
                            i = R.id.iv_bg;
                            AppCompatImageView appcompatimageview = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
                            if (appcompatimageview != null)
                            {
                                i = R.id.iv_btn;
                                AppCompatImageView appcompatimageview1 = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
                                if (appcompatimageview1 != null)
                                {
                                    i = R.id.iv_close;
                                    AppCompatImageView appcompatimageview2 = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
                                    if (appcompatimageview2 != null)
                                    {
                                        i = R.id.rcc_card;
                                        RoundConstraintLayout roundcornerconstraintlayout = (RoundConstraintLayout)ViewBindings.findChildViewById(view, i);
                                        if (roundcornerconstraintlayout != null)
                                        {
                                            i = R.id.rl_normal;
                                            RoundConstraintLayout roundcornerconstraintlayout1 = (RoundConstraintLayout)ViewBindings.findChildViewById(view, i);
                                            if (roundcornerconstraintlayout1 != null)
                                            {
                                                i = R.id.svga_frame;
                                                AvatarFrameView avatarframeview = (AvatarFrameView)ViewBindings.findChildViewById(view, i);
                                                if (avatarframeview != null)
                                                {
                                                    // Reached only with all eleven children non-null;
                                                    // the root cast throws ClassCastException if the
                                                    // bound view is not a ConstraintLayout. Arguments
                                                    // must follow the constructor's order, e.g. the
                                                    // WeAnimView found under anim_view becomes animView
                                                    // and the one under bg_anim_view becomes bgAnimView.
                                                    return new AvatarAnimBinding((ConstraintLayout)view, weanimview, weanimview1, networkimageview, networkimageview1, avatarview, appcompatimageview, appcompatimageview1, appcompatimageview2, roundcornerconstraintlayout, roundcornerconstraintlayout1, avatarframeview);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bg_image_view is absent, i still holds R.id.bg_image_view, so the message
        // names that resource while the two anim view ids, already found, are not mentioned.
        String s = view.getResources().getResourceName(i);
        // This is an unchecked exception, so callers get no compile-time prompt to handle a layout
        // that lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the same instance on every call, the view that was handed to bind.
        return rootView;
    }
}
