/*
 * Binds an already inflated rule panel, whose root is a ConstraintLayout, to typed references for
 * its close icon, rounded container, content list and title. The static bind method resolves each
 * child id in a fixed order and passes all four views, plus the cast root, to the private
 * constructor. Every field is therefore set once and is non-null once an instance exists. The
 * class only binds, so callers inflate the layout themselves and pass its root in.
 */
package app.decoration.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.decoration.R;

public final class DecorationRuleBinding implements ViewBinding {

    /**
     * Same object as the view given to bind, after the cast; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Bound from R.id.ll_rule_container, and typed as the rounded layout rather than a plain one.
     */
    @NonNull
    public final RoundConstraintLayout ruleContainer;

    @NonNull
    public final LinearLayoutCompat ruleContent;

    @NonNull
    public final AppCompatTextView ruleTitle;

    private DecorationRuleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeIconView,
            @NonNull RoundConstraintLayout ruleContainerView,
            @NonNull LinearLayoutCompat ruleContentView,
            @NonNull AppCompatTextView ruleTitleView) {
        root = rootView;
        closeIcon = closeIconView;
        ruleContainer = ruleContainerView;
        ruleContent = ruleContentView;
        ruleTitle = ruleTitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DecorationRuleBinding bind(@NonNull View rootView) {
        // Holds the id being resolved, so that when a lookup fails the code after the labeled
        // block still knows which id was absent.
        int id;
        missingId: {
            // Lookups run in field order, and each break leaves the block at the first absent
            // view, skipping the rest.
            id = R.id.iv_close;
            AppCompatImageView closeIconView = ViewBindings.findChildViewById(rootView, id);
            if (closeIconView == null) {
                break missingId;
            }

            id = R.id.ll_rule_container;
            RoundConstraintLayout ruleContainerView = ViewBindings.findChildViewById(rootView, id);
            if (ruleContainerView == null) {
                break missingId;
            }

            id = R.id.ll_rule_content;
            LinearLayoutCompat ruleContentView = ViewBindings.findChildViewById(rootView, id);
            if (ruleContentView == null) {
                break missingId;
            }

            id = R.id.tv_rule_title;
            AppCompatTextView ruleTitleView = ViewBindings.findChildViewById(rootView, id);
            if (ruleTitleView == null) {
                break missingId;
            }

            // The cast assumes the passed root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException even after all four children were found.
            return new DecorationRuleBinding(
                    (ConstraintLayout) rootView,
                    closeIconView,
                    ruleContainerView,
                    ruleContentView,
                    ruleTitleView);
        }
        // Example: if iv_close is found but ll_rule_container is not, id still holds
        // ll_rule_container, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
