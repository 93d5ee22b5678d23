/*
 * Binds a view tree made of a container layout, a title text, a UserIdView, a days text, a sender
 * text, and receive and reject CommonButtons. Construction goes only through bind, over a tree the
 * caller has inflated, and bind finds seven children in declaration order. If any child is absent,
 * bind stops at it and throws a NullPointerException naming that ID. Otherwise every field is set
 * once and never changes.
 */
package app.backpack2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.module.profile.view.UserIdView;

public final class CustomIdReceiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout customIdLayout;

    @NonNull
    public final AppCompatTextView customIdTitleText;

    /**
     * Found under tv_customized_id; the view under that ID must be a UserIdView, or the cast in
     * bind throws.
     */
    @NonNull
    public final UserIdView customizedIdView;

    @NonNull
    public final AppCompatTextView customizedIdDaysText;

    /**
     * receiveButton and rejectButton are found under tvReceive and tvReject respectively, both as
     * CommonButton.
     */
    @NonNull
    public final CommonButton receiveButton;

    @NonNull
    public final CommonButton rejectButton;

    @NonNull
    public final AppCompatTextView senderText;

    private CustomIdReceiveBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout customIdLayout,
                                   @NonNull AppCompatTextView customIdTitleText,
                                   @NonNull UserIdView customizedIdView,
                                   @NonNull AppCompatTextView customizedIdDaysText,
                                   @NonNull CommonButton receiveButton,
                                   @NonNull CommonButton rejectButton,
                                   @NonNull AppCompatTextView senderText) {
        this.rootView = rootView;
        this.customIdLayout = customIdLayout;
        this.customIdTitleText = customIdTitleText;
        this.customizedIdView = customizedIdView;
        this.customizedIdDaysText = customizedIdDaysText;
        this.receiveButton = receiveButton;
        this.rejectButton = rejectButton;
        this.senderText = senderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomIdReceiveBinding bind(@NonNull View rootView) {
        // Carries the current ID out of the labelled block, so the error names the lookup that
        // failed.
        int id;
        // Order matters: if tv_sender and tvReject are both absent, tvReject is checked first and
        // is the one reported.
        missingId: {
            id = R.id.cl_custom_id;
            ConstraintLayout customIdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customIdLayout == null) {
                break missingId;
            }

            id = R.id.tv_custom_id_title;
            AppCompatTextView customIdTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (customIdTitleText == null) {
                break missingId;
            }

            id = R.id.tv_customized_id;
            // findChildViewById returns null when no descendant of rootView has this ID, which
            // leads to the break below.
            UserIdView customizedIdView = (UserIdView) ViewBindings.findChildViewById(rootView, id);
            if (customizedIdView == null) {
                break missingId;
            }

            id = R.id.tv_customized_id_days;
            AppCompatTextView customizedIdDaysText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (customizedIdDaysText == null) {
                break missingId;
            }

            id = R.id.tvReceive;
            CommonButton receiveButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (receiveButton == null) {
                break missingId;
            }

            id = R.id.tvReject;
            CommonButton rejectButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }

            id = R.id.tv_sender;
            AppCompatTextView senderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (senderText == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout.
            return new CustomIdReceiveBinding((ConstraintLayout) rootView, customIdLayout, customIdTitleText,
                    customizedIdView, customizedIdDaysText, receiveButton, rejectButton, senderText);
        }
        // getResourceName converts the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
