/*
 * Binds one promotion list item: bind looks up an image view, a nested ConstraintLayout and four
 * text views among the root's children by id, and returns them with the root cast to
 * ConstraintLayout. The lookups stop at the first absent child and throw with that child's
 * resource name, so a returned binding always has all six children.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.webview.R;

public final class PromoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NetworkImageView ivIcon;

    /**
     * A second ConstraintLayout found among the root's children, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout rlIcon;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvGo;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvTitle;

    private PromoItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivIcon,
            @NonNull ConstraintLayout rlIcon, @NonNull AppCompatTextView tvCount,
            @NonNull AppCompatTextView tvGo, @NonNull AppCompatTextView tvTips,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rlIcon = rlIcon;
        this.tvCount = tvCount;
        this.tvGo = tvGo;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; on failure, id holds the missing view's id.
        int id;
        // Order matters for reporting: if both tv_go and tv_tips are missing, id still holds tv_go
        // when the block is left, so only that name appears in the exception.
        missingId: {
            id = R.id.iv_icon;
            NetworkImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rl_icon;
            ConstraintLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
            if (rlIcon == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_go;
            AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root's type is not checked until this cast, so a root of another layout type
            // throws ClassCastException after all six lookups succeed.
            return new PromoItemBinding((ConstraintLayout) rootView, ivIcon, rlIcon, tvCount, tvGo,
                    tvTips, tvTitle);
        }
        // The missing child's name goes into a NullPointerException rather than a null return, so
        // callers never receive a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
