/*
 * Wraps a ConstraintLayout root and four required children in final fields: an effect view, a
 * close image, an EffectPreviewView and a network image. bind resolves them in the order
 * effect_view, iv_close, iv_effect, iv_img and abandons the search at the first absent id,
 * reporting it through a NullPointerException. Otherwise it casts the root and constructs the
 * binding. EffectSimpleBinding uses the same lookup sequence and field types; only the class
 * returned differs.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.store.R;

public final class EffectPreviewBinding implements ViewBinding
{

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EffectView effectView;
    @NonNull
    public final AppCompatImageView ivClose;
    /**
     * Filled from the child with id iv_effect.
     */
    @NonNull
    public final EffectPreviewView ivEffect;
    /**
     * Filled from the child with id iv_img.
     */
    @NonNull
    public final NetworkImageView ivImg;

    private EffectPreviewBinding(ConstraintLayout constraintlayout, EffectView effectview, AppCompatImageView appcompatimageview, EffectPreviewView effectpreviewview, NetworkImageView networkimageview)
    {
        rootView = constraintlayout;
        effectView = effectview;
        ivClose = appcompatimageview;
        ivEffect = effectpreviewview;
        ivImg = networkimageview;
    }

    @NonNull
    public static EffectPreviewBinding bind(@NonNull View view)
    {
        // i always holds the id of the child looked up last, so a miss reports that one
        int i = R.id.effect_view;
        EffectView effectview = (EffectView)ViewBindings.findChildViewById(view, i);
        if (effectview != null)
        {
            i = R.id.iv_close;
            AppCompatImageView appcompatimageview = (AppCompatImageView)ViewBindings.findChildViewById(view, i);
            if (appcompatimageview != null)
            {
                i = R.id.iv_effect;
                EffectPreviewView effectpreviewview = (EffectPreviewView)ViewBindings.findChildViewById(view, i);
                if (effectpreviewview != null)
                {
                    i = R.id.iv_img;
                    NetworkImageView networkimageview = (NetworkImageView)ViewBindings.findChildViewById(view, i);
                    if (networkimageview != null)
                    {
                        // Arguments follow the constructor's order, which matches the lookup
                        // order; the root cast throws ClassCastException for a view that is not a
                        // ConstraintLayout.
                        return new EffectPreviewBinding((ConstraintLayout)view, effectview, appcompatimageview, effectpreviewview, networkimageview);
                    }
                }
            }
        }
        // Example: if only iv_img is missing, the first three lookups succeed, i ends as
        // R.id.iv_img and that name goes into the message.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }
}
