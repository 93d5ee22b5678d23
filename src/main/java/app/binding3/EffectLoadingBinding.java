/*
 * Binds an inflated view to three typed children and its ConstraintLayout root: an effect view, a
 * close image and a loading indicator. bind looks the children up in that order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the instance, whose
 * getRoot returns the bound view.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.store.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class EffectLoadingBinding implements ViewBinding
{

    @NonNull
    public final EffectView effectView;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final QMUILoadingView vLoading;

    private EffectLoadingBinding(ConstraintLayout constraintlayout, EffectView effectview, AppCompatImageView appcompatimageview, QMUILoadingView qmuiloadingview)
    {
        rootView = constraintlayout;
        effectView = effectview;
        ivClose = appcompatimageview;
        vLoading = qmuiloadingview;
    }

    @NonNull
    public static EffectLoadingBinding bind(@NonNull View view)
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
                i = R.id.v_loading;
                // Looked up last, so the loading view is searched only once the effect view and
                // close image exist.
                QMUILoadingView qmuiloadingview = (QMUILoadingView)ViewBindings.findChildViewById(view, i);
                if (qmuiloadingview != null)
                {
                    // The root cast runs only after every child is found and throws
                    // ClassCastException if the view is not a ConstraintLayout.
                    return new EffectLoadingBinding((ConstraintLayout)view, effectview, appcompatimageview, qmuiloadingview);
                }
            }
        }
        // Example: with effect_view present but iv_close missing, i is R.id.iv_close here and the
        // message names that resource.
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
