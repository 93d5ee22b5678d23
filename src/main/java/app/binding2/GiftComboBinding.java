/*
 * Binds the gift_combo_view layout, whose root must be a ConstraintLayout, to four required
 * children: a circular progress bar, a combo button that is itself a ConstraintLayout, an icon and
 * a tip text view. inflate builds the tree detached and optionally attaches it. bind looks the
 * children up one by one and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.text.WenextTextView;
import com.lanlatix.weparty.commonui.widget.progress.CircleProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GiftComboBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleProgressBar progressBar;

    @NonNull
    public final ConstraintLayout comboButton;

    @NonNull
    public final AppCompatImageView comboIcon;

    @NonNull
    public final WenextTextView comboTipText;

    private GiftComboBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleProgressBar progressBar, @NonNull ConstraintLayout comboButton,
            @NonNull AppCompatImageView comboIcon, @NonNull WenextTextView comboTipText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.comboButton = comboButton;
        this.comboIcon = comboIcon;
        this.comboTipText = comboTipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftComboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView has the same effect as attaching
        // during inflate, but bind always receives the layout's own root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.gift_combo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftComboBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            // The progressBar field is found under circle_progress, and the other fields likewise
            // sit under ids that differ from their names, so renaming an id in the layout must be
            // matched here.
            id = R.id.circle_progress;
            CircleProgressBar progressBar = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.combo_button;
            ConstraintLayout comboButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (comboButton == null) {
                break missingId;
            }

            id = R.id.combo_iv;
            AppCompatImageView comboIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (comboIcon == null) {
                break missingId;
            }

            id = R.id.combo_tip_tv;
            WenextTextView comboTipText = (WenextTextView) ViewBindings.findChildViewById(rootView, id);
            if (comboTipText == null) {
                break missingId;
            }

            return new GiftComboBinding((ConstraintLayout) rootView, progressBar, comboButton,
                    comboIcon, comboTipText);
        }
        // Example: with circle_progress and combo_button present but combo_iv absent, id holds
        // R.id.combo_iv, combo_tip_tv is never looked up, and the message names combo_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
