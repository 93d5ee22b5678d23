/*
 * Gives typed access to the seven required children of a send gift panel rooted in a
 * ConstraintLayout, including a FragmentContainerView and two custom panel views. The class has
 * only bind as a factory, so the caller inflates the layout and passes its root in. bind finds
 * each child by id in a fixed order, then builds the binding or throws with the first id it could
 * not find.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lanlatix.weparty.gift.R;
import com.lanlatix.weparty.module.gift.view.GiftPanelHeaderView;
import com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView;

public final class SendGiftPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUpgradeableGiftListPanel;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View hDivideLine;

  @NonNull
  public final GiftPanelHeaderView headerPanel;

  @NonNull
  public final MicOnMembersSelectorView micOnMembersSelector;

  /**
   * Holds only the container view; nothing in this class adds or manages a fragment in it.
   */
  @NonNull
  public final FragmentContainerView sendGiftPanelFcv;

  @NonNull
  public final View vClose;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private SendGiftPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clUpgradeableGiftListPanel, @NonNull View hDivideLine,
      @NonNull GiftPanelHeaderView headerPanel,
      @NonNull MicOnMembersSelectorView micOnMembersSelector,
      @NonNull FragmentContainerView sendGiftPanelFcv, @NonNull View vClose) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clUpgradeableGiftListPanel = clUpgradeableGiftListPanel;
    this.hDivideLine = hDivideLine;
    this.headerPanel = headerPanel;
    this.micOnMembersSelector = micOnMembersSelector;
    this.sendGiftPanelFcv = sendGiftPanelFcv;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout containing every id below; a missing id throws
   * NullPointerException and a wrong root type throws ClassCastException at the cast in the
   * return.
   */
  @NonNull
  public static SendGiftPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the id of the missing view for the error
      // message; the first absent id in this order is the one reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_upgradeable_gift_list_panel;
      ConstraintLayout clUpgradeableGiftListPanel = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeableGiftListPanel == null) {
        break missingId;
      }

      id = R.id.h_divide_line;
      View hDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (hDivideLine == null) {
        break missingId;
      }

      id = R.id.header_panel;
      GiftPanelHeaderView headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.mic_on_members_selector;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      MicOnMembersSelectorView micOnMembersSelector = ViewBindings.findChildViewById(rootView, id);
      if (micOnMembersSelector == null) {
        break missingId;
      }

      id = R.id.send_gift_panel_fcv;
      FragmentContainerView sendGiftPanelFcv = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftPanelFcv == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; hDivideLine and vClose are both View, so
      // swapping them in this call would still compile.
      return new SendGiftPanelBinding((ConstraintLayout) rootView, clContent,
          clUpgradeableGiftListPanel, hDivideLine, headerPanel, micOnMembersSelector,
          sendGiftPanelFcv, vClose);
    }
    // Builds the message from the id's resource name; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
