/*
 * Binds a dialog view tree made of a container layout, an AppCompatEditText, two NetworkImageView
 * images, cancel and confirm CommonButtons and a title text. Instances come only from bind, which
 * finds seven children, in declaration order, in a tree the caller has inflated. The first missing
 * ID ends the search and is reported in a NullPointerException. When all children are found, the
 * fields are set once in the private constructor.
 */
package app.backpack2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

public final class GiveToGoodDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout giveToGoodLayout;

    /**
     * Found under et_other_id.
     */
    @NonNull
    public final AppCompatEditText otherIdInput;

    /**
     * giveToGoodImage (iv_give_to_good) and giveToGoodThemeImage (iv_give_to_good_theme) are
     * distinct NetworkImageView children.
     */
    @NonNull
    public final NetworkImageView giveToGoodImage;

    @NonNull
    public final NetworkImageView giveToGoodThemeImage;

    @NonNull
    public final CommonButton cancelButton;

    @NonNull
    public final CommonButton confirmButton;

    /**
     * Found under tv_custom_id_title, the same ID that CustomIdDialogBinding and
     * CustomIdReceiveBinding bind; each lookup is confined to its own rootView.
     */
    @NonNull
    public final AppCompatTextView customIdTitleText;

    private GiveToGoodDialogBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout giveToGoodLayout,
                                    @NonNull AppCompatEditText otherIdInput,
                                    @NonNull NetworkImageView giveToGoodImage,
                                    @NonNull NetworkImageView giveToGoodThemeImage,
                                    @NonNull CommonButton cancelButton,
                                    @NonNull CommonButton confirmButton,
                                    @NonNull AppCompatTextView customIdTitleText) {
        this.rootView = rootView;
        this.giveToGoodLayout = giveToGoodLayout;
        this.otherIdInput = otherIdInput;
        this.giveToGoodImage = giveToGoodImage;
        this.giveToGoodThemeImage = giveToGoodThemeImage;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.customIdTitleText = customIdTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiveToGoodDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the ID that failed.
        int id;
        // A null from any lookup breaks out here and skips the constructor; lookups run in field
        // order.
        missingId: {
            id = R.id.cl_give_to_good;
            ConstraintLayout giveToGoodLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (giveToGoodLayout == null) {
                break missingId;
            }

            id = R.id.et_other_id;
            // A view under et_other_id that is not an AppCompatEditText makes this cast throw
            // ClassCastException instead.
            AppCompatEditText otherIdInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (otherIdInput == null) {
                break missingId;
            }

            id = R.id.iv_give_to_good;
            NetworkImageView giveToGoodImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (giveToGoodImage == null) {
                break missingId;
            }

            id = R.id.iv_give_to_good_theme;
            NetworkImageView giveToGoodThemeImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (giveToGoodThemeImage == null) {
                break missingId;
            }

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

            // Reached only when all seven children were found; rootView must itself be a
            // ConstraintLayout for this cast.
            return new GiveToGoodDialogBinding((ConstraintLayout) rootView, giveToGoodLayout, otherIdInput,
                    giveToGoodImage, giveToGoodThemeImage, cancelButton, confirmButton, customIdTitleText);
        }
        // For example, if only tvConfirm is absent, the five lookups before it pass and the lookup
        // stops there with id set to tvConfirm, whose resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
