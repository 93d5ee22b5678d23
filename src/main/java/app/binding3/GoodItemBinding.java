/*
 * Binds an item layout to thirteen typed views: a ConstraintLayout root and twelve required
 * children. The children are buy and send buttons, price and remaining-time texts, three images,
 * an effect preview, an SVGA view, two inner ConstraintLayouts and a plain view. bind looks the
 * children up in a fixed order and throws a NullPointerException naming the first absent id.
 * inflate creates the layout detached, optionally adds it to the parent, then calls bind. Several
 * fields are filled from ids that do not match their names.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.store.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class GoodItemBinding implements ViewBinding
{

    /**
     * Filled from the child with id view_area; typed as plain View, so any widget under that id is
     * accepted.
     */
    @NonNull
    public final View areaView;
    @NonNull
    public final CommonButton buttonBuy;
    @NonNull
    public final CommonButton buttonSend;
    @NonNull
    public final ConstraintLayout clBg;
    @NonNull
    public final ConstraintLayout clContent;
    /**
     * Filled from the child with id btn_expand.
     */
    @NonNull
    public final AppCompatImageView ivExpand;
    @NonNull
    public final WenextSvgaView ivLevel;
    @NonNull
    public final AppCompatImageView ivMask;
    /**
     * Filled from the child with id iv_effect.
     */
    @NonNull
    public final EffectPreviewView ivPreview;
    @NonNull
    public final NetworkImageView ivTheme;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BaseTextView tvPrice;
    @NonNull
    public final BaseTextView tvRemainTime;

    /**
     * Parameter order differs from field order and repeats types: two AppCompatImageView, two
     * CommonButton, three ConstraintLayout and two BaseTextView parameters. Swapped arguments of
     * the same type still compile and bind the wrong views.
     */
    private GoodItemBinding(ConstraintLayout constraintlayout, AppCompatImageView appcompatimageview, CommonButton commonbutton, CommonButton commonbutton1, ConstraintLayout constraintlayout1, ConstraintLayout constraintlayout2, EffectPreviewView effectpreviewview, WenextSvgaView wenextsvgaview, 
            AppCompatImageView appcompatimageview1, NetworkImageView networkimageview, BaseTextView basetextview, BaseTextView basetextview1, View view)
    {
        rootView = constraintlayout;
        ivExpand = appcompatimageview;
        buttonBuy = commonbutton;
        buttonSend = commonbutton1;
        clBg = constraintlayout1;
        clContent = constraintlayout2;
        ivPreview = effectpreviewview;
        ivLevel = wenextsvgaview;
        ivMask = appcompatimageview1;
        ivTheme = networkimageview;
        tvPrice = basetextview;
        tvRemainTime = basetextview1;
        areaView = view;
    }

    @NonNull
    public static GoodItemBinding bind(@NonNull View view)
    {
        // i always holds the id of the child looked up last, so a miss reports that one
        int i = R.id.btn_expand;
        AppCompatImageView appcompatimageview = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
        // Each found child opens the next nested level; a null at any depth skips every remaining
        // lookup and falls out to the throw.
        if (appcompatimageview != null)
        {
            i = R.id.button_buy;
            CommonButton commonbutton = (CommonButton)ViewBindings.findChildViewById(view, i);
            if (commonbutton != null)
            {
                i = R.id.button_send;
                CommonButton commonbutton1 = (CommonButton)ViewBindings.findChildViewById(view, i);
                if (commonbutton1 != null)
                {
                    i = R.id.cl_bg;
                    // This local receives cl_bg and is passed as the clBg argument, while the
                    // constructor's first ConstraintLayout parameter is the root.
                    ConstraintLayout constraintlayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
                    if (constraintlayout != null)
                    {
                        i = R.id.cl_content;
                        ConstraintLayout constraintlayout1 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
                        if (constraintlayout1 != null)
                        {
                            i = R.id.iv_effect;
                            EffectPreviewView effectpreviewview = (EffectPreviewView)ViewBindings.findChildViewById(view, i);
                            if (effectpreviewview != null)
                            {
                                i = R.id.iv_level;
                                WenextSvgaView wenextsvgaview = (WenextSvgaView)ViewBindings.findChildViewById(view, i);
                                if (wenextsvgaview != null)
                                {
                                    i = R.id.iv_mask;
                                    AppCompatImageView appcompatimageview1 = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
                                    if (appcompatimageview1 != null)
                                    {
                                        i = R.id.iv_theme;
                                        NetworkImageView networkimageview = (NetworkImageView)ViewBindings.findChildViewById(view, i);
                                        if (networkimageview != null)
                                        {
                                            i = R.id.tv_price;
                                            BaseTextView basetextview = (BaseTextView)ViewBindings.findChildViewById(view, i);
                                            if (basetextview != null)
                                            {
                                                i = R.id.tv_remain_time;
                                                BaseTextView basetextview1 = (BaseTextView)ViewBindings.findChildViewById(view, i);
                                                if (basetextview1 != null)
                                                {
                                                    i = R.id.view_area;
                                                    // No cast is needed here because the field type is
                                                    // plain View.
                                                    View view1 = ViewBindings.findChildViewById(view, i);
                                                    if (view1 != null)
                                                    {
                                                        // Reached only with all twelve children non-null;
                                                        // the root cast throws ClassCastException if the
                                                        // view is not a ConstraintLayout. Example: the two
                                                        // BaseTextViews go in lookup order, tv_price to
                                                        // tvPrice and tv_remain_time to tvRemainTime.
                                                        return new GoodItemBinding((ConstraintLayout)view, appcompatimageview, commonbutton, commonbutton1, constraintlayout, constraintlayout1, effectpreviewview, wenextsvgaview, appcompatimageview1, networkimageview, basetextview, basetextview1, view1);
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
        }
        // Example: if iv_level is absent, the six lookups before it succeed, i holds R.id.iv_level
        // and the message names that resource.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @NonNull
    public static GoodItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        // Inflating detached keeps the returned view equal to the layout root, which bind casts to
        // ConstraintLayout.
        View view = layoutinflater.inflate(R.layout.item_good, viewgroup, false);
        // A true flag needs a non-null parent because addView is called on it.
        if (flag)
        {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the same instance on every call.
        return rootView;
    }
}
