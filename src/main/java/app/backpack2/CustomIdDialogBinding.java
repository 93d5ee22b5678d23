/*
 * Binds a view tree made of a content layout, an AppCompatEditText, a preview layout with a
 * background image and a preview text, cancel and confirm CommonButtons, and title, count and tips
 * texts. The constructor is private and is called only from bind, so a binding is built only over
 * a view tree the caller has already inflated. bind looks up ten children in declaration order. It
 * either returns the binding with every field set or throws, naming the first ID it could not
 * find.
 */
package app.backpack2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

public final class CustomIdDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under et_enter_custom_id.
     */
    @NonNull
    public final AppCompatEditText customIdInput;

    /**
     * previewLayout (preview_layout), sidBackground (sid_bg) and previewIdText (tv_preview_id) are
     * bound as three separate views.
     */
    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final AppCompatImageView sidBackground;

    /**
     * The buttons come from tvCancel and tvConfirm, IDs that GiveToGoodDialogBinding also binds;
     * each binding searches only below its own rootView, so the shared names do not mix views
     * between the two trees.
     */
    @NonNull
    public final CommonButton cancelButton;

    @NonNull
    public final CommonButton confirmButton;

    @NonNull
    public final AppCompatTextView customIdTitleText;

    @NonNull
    public final AppCompatTextView previewIdText;

    /**
     * Found under tv_text_count; tipsText is found under tv_tips.
     */
    @NonNull
    public final AppCompatTextView textCountText;

    @NonNull
    public final AppCompatTextView tipsText;

    private CustomIdDialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull AppCompatEditText customIdInput,
                                  @NonNull ConstraintLayout previewLayout,
                                  @NonNull AppCompatImageView sidBackground,
                                  @NonNull CommonButton cancelButton,
                                  @NonNull CommonButton confirmButton,
                                  @NonNull AppCompatTextView customIdTitleText,
                                  @NonNull AppCompatTextView previewIdText,
                                  @NonNull AppCompatTextView textCountText,
                                  @NonNull AppCompatTextView tipsText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.customIdInput = customIdInput;
        this.previewLayout = previewLayout;
        this.sidBackground = sidBackground;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.customIdTitleText = customIdTitleText;
        this.previewIdText = previewIdText;
        this.textCountText = textCountText;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomIdDialogBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; the throw below reads it after a break.
        int id;
        // Each lookup that returns null breaks out of this block, skipping every later lookup and
        // the constructor.
        missingId: {
            id = R.id.cl_content;
            // findChildViewById searches below rootView; the cast throws ClassCastException if the
            // view found is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.et_enter_custom_id;
            AppCompatEditText customIdInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (customIdInput == null) {
                break missingId;
            }

            id = R.id.preview_layout;
            ConstraintLayout previewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.sid_bg;
            AppCompatImageView sidBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (sidBackground == null) {
                break missingId;
            }

            // tvCancel and tvConfirm must resolve to CommonButton views, or these casts throw
            // before any missing-view check is reached.
            id = R.id.tvCancel;
            CommonButton cancelButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            CommonButton confirmButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tv_custom_id_title;
            AppCompatTextView customIdTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (customIdTitleText == null) {
                break missingId;
            }

            id = R.id.tv_preview_id;
            AppCompatTextView previewIdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (previewIdText == null) {
                break missingId;
            }

            id = R.id.tv_text_count;
            AppCompatTextView textCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textCountText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tipsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // All ten children were found at this point; the root cast needs the dialog's top view
            // to be a ConstraintLayout.
            return new CustomIdDialogBinding((ConstraintLayout) rootView, contentLayout, customIdInput,
                    previewLayout, sidBackground, cancelButton, confirmButton, customIdTitleText,
                    previewIdText, textCountText, tipsText);
        }
        // For example, if tv_tips is the only absent child, nine lookups pass, id ends as tv_tips,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
