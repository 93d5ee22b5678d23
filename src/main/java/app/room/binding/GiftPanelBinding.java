/*
 * Holds typed references to the views of a gift panel layout whose root is a ConstraintLayout. The
 * static bind method looks up six required child views by resource id in a fixed order and stops
 * at the first one it does not find, throwing with that id's resource name. When all six are
 * found, it casts the root and passes everything to the private constructor. Callers then read the
 * public final fields and getRoot, all of which are set once there.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.module.gift.view.GiftPanelHeaderView;
import com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView;
import com.lanlatix.weparty.room.R;

public final class GiftPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final ConstraintLayout upgradeableGiftListPanel;

    @NonNull
    public final GiftPanelHeaderView headerPanel;

    @NonNull
    public final MicOnMembersSelectorView micOnMembersSelector;

    @NonNull
    public final FragmentContainerView sendGiftPanelFragment;

    @NonNull
    public final View closeView;

    private GiftPanelBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout bottomPanel,
            @NonNull ConstraintLayout upgradeableGiftListPanel,
            @NonNull GiftPanelHeaderView headerPanel,
            @NonNull MicOnMembersSelectorView micOnMembersSelector,
            @NonNull FragmentContainerView sendGiftPanelFragment,
            @NonNull View closeView) {
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.upgradeableGiftListPanel = upgradeableGiftListPanel;
        this.headerPanel = headerPanel;
        this.micOnMembersSelector = micOnMembersSelector;
        this.sendGiftPanelFragment = sendGiftPanelFragment;
        this.closeView = closeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftPanelBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it still names the view that was not found,
        // which the error message below relies on.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw, so
        // reaching the return means all six lookups succeeded.
        missingId: {
            id = R.id.bottom_panel;
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself, and returns null when the id is absent.
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.cl_upgradeable_gift_list_panel;
            ConstraintLayout upgradeableGiftListPanel = ViewBindings.findChildViewById(rootView, id);
            if (upgradeableGiftListPanel == null) {
                break missingId;
            }

            id = R.id.header_panel;
            GiftPanelHeaderView headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }

            id = R.id.mic_on_members_selector;
            MicOnMembersSelectorView micOnMembersSelector = ViewBindings.findChildViewById(rootView, id);
            if (micOnMembersSelector == null) {
                break missingId;
            }

            id = R.id.send_gift_panel_fcv;
            FragmentContainerView sendGiftPanelFragment = ViewBindings.findChildViewById(rootView, id);
            if (sendGiftPanelFragment == null) {
                break missingId;
            }

            id = R.id.v_close;
            View closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new GiftPanelBinding((ConstraintLayout) rootView, bottomPanel,
                    upgradeableGiftListPanel, headerPanel, micOnMembersSelector,
                    sendGiftPanelFragment, closeView);
        }
        // Only the first missing id in lookup order is reported. For example, if both header_panel
        // and v_close are absent, the message names header_panel, because the block exits before
        // v_close is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
