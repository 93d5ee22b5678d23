/*
 * Binds R.layout.layout_goods_tab, exposing its root ConstraintLayout, an AppCompatImageView under
 * iv_tab and a BaseTextView under tv_tab. inflate builds the tree and passes its root to bind.
 * bind looks up both children in order and throws, naming the first absent ID, if either is
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.game.BaseTextView;

public final class BackpackGoodsTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView tabImage;

    @NonNull
    public final BaseTextView tabText;

    private BackpackGoodsTabBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView tabImage,
                                    @NonNull BaseTextView tabText) {
        this.rootView = rootView;
        this.tabImage = tabImage;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackpackGoodsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent and the
        // call returns the tab's own root rather than parent.
        View root = inflater.inflate(R.layout.layout_goods_tab, parent, false);
        // parent must be non-null when attachToParent is true, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackpackGoodsTabBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id still set to the ID that failed, which the throw
        // below reports; if iv_tab is absent, tv_tab is never looked up.
        missingId: {
            id = R.id.iv_tab;
            AppCompatImageView tabImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabImage == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            BaseTextView tabText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            // The root cast requires the tab layout's top view to be a ConstraintLayout.
            return new BackpackGoodsTabBinding((ConstraintLayout) rootView, tabImage, tabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
