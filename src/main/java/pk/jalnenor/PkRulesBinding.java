/*
 * Binds three required text views from a root the caller has already inflated, looking them up in
 * the order tv_rules_2, tv_rules_3, tv_rules_4. Only bind is provided, and it constructs the
 * binding just when all three are present under a ConstraintLayout root.
 */
package pk.jalnenor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.pk.R;

public final class PkRulesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvRules2;

    @NonNull
    public final AppCompatTextView tvRules3;

    @NonNull
    public final AppCompatTextView tvRules4;

    private PkRulesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvRules2,
            @NonNull AppCompatTextView tvRules3, @NonNull AppCompatTextView tvRules4) {
        this.rootView = rootView;
        this.tvRules2 = tvRules2;
        this.tvRules3 = tvRules3;
        this.tvRules4 = tvRules4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull PkRulesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each break leaves id on the ID that failed, so the earliest absent view is the one
            // reported.
            id = R.id.tv_rules_2;
            AppCompatTextView tvRules2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRules2 == null) {
                break missingId;
            }

            id = R.id.tv_rules_3;
            AppCompatTextView tvRules3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRules3 == null) {
                break missingId;
            }

            id = R.id.tv_rules_4;
            AppCompatTextView tvRules4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRules4 == null) {
                break missingId;
            }

            // All three were found; this is the only exit that returns, and the root must be a
            // ConstraintLayout for the cast to succeed.
            return new PkRulesBinding((ConstraintLayout) rootView, tvRules2, tvRules3, tvRules4
                    );
        }
        // Builds the message from the resource name, so a missing tv_rules_3 yields a name ending
        // in id/tv_rules_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
