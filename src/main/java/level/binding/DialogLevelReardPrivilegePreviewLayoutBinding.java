/*
 * Binds the views of a dialog layout rooted at a ConstraintLayout: a close image, a rounded
 * content container, title, description and sub-description text views, and two preview views, a
 * NetworkImageView and an AnimView. Callers pass an already inflated root to bind, which resolves
 * each child once and keeps it in a final field. getRoot then returns that same root. There is no
 * inflate method here, so the layout must be inflated elsewhere before bind is called.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.level.R;
import com.tencent.qgame.animplayer.AnimView;

public final class DialogLevelReardPrivilegePreviewLayoutBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final RoundConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView desc;
    @NonNull
    public final NetworkImageView preview;
    @NonNull
    public final AppCompatTextView subDesc;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * preview and videoPreview are separate fields, so both views must exist under the root for
     * bind to succeed, even if only one is shown at a time.
     */
    @NonNull
    public final AnimView videoPreview;

    /**
     * Private, so bind is the only way to get an instance. The parameter order is not the field
     * order, so adding a view means changing the fields, this signature and the call in bind
     * together.
     */
    private DialogLevelReardPrivilegePreviewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RoundConstraintLayout contentLayout, @NonNull AppCompatImageView close, @NonNull NetworkImageView preview, @NonNull AnimView videoPreview, @NonNull AppCompatTextView desc, @NonNull AppCompatTextView subDesc, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.close = close;
        this.preview = preview;
        this.videoPreview = videoPreview;
        this.desc = desc;
        this.subDesc = subDesc;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up seven children in a fixed order and throws on the first one missing, naming its
     * resource id. cl_content must be a RoundConstraintLayout and iv_video_preview an
     * AnimView; a plainer view class under those ids fails the cast.
     */
    @NonNull
    public static DialogLevelReardPrivilegePreviewLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently looked up, so a missing view can be reported by name.
        int id = R.id.cl_content;
        // ViewBindings.findChildViewById searches the root's descendants and never matches the
        // root itself. A null result means no view with this id exists under the root.
        RoundConstraintLayout contentLayout = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.iv_close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.iv_preview;
                NetworkImageView preview = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
                if (preview != null) {
                    id = R.id.iv_video_preview;
                    AnimView videoPreview = (AnimView) ViewBindings.findChildViewById(rootView, id);
                    if (videoPreview != null) {
                        id = R.id.tv_desc;
                        AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (desc != null) {
                            id = R.id.tv_sub_desc;
                            AppCompatTextView subDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subDesc != null) {
                                id = R.id.tv_title;
                                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // The root is cast only after all children are found. A
                                    // missing child is therefore reported first, and a root that
                                    // is not a ConstraintLayout fails here with
                                    // ClassCastException.
                                    return new DialogLevelReardPrivilegePreviewLayoutBinding((ConstraintLayout) rootView, contentLayout, close, preview, videoPreview, desc, subDesc, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried. Example: if the first four lookups succeed and tv_desc
        // is absent, the message is "Missing required view with ID: " followed by the
        // package:id/tv_desc name that getResourceName returns.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
