/*
 * Binds a LinearLayout whose children are three included rows, each wrapped in its own
 * ItemOnMicModeBinding, plus a title text. bind finds each include root by ID and binds its row at
 * once, then looks up the title; it returns the combined binding or throws naming the first ID not
 * present. No inflate method is offered, so the root must already be inflated.
 */
package app.room.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.databinding.ItemOnMicModeBinding;

public final class InviteModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemOnMicModeBinding inviteMode;

  @NonNull
  public final ItemOnMicModeBinding memberMode;

  @NonNull
  public final ItemOnMicModeBinding openMode;

  @NonNull
  public final AppCompatTextView titleTv;

  private InviteModeBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOnMicModeBinding inviteMode, @NonNull ItemOnMicModeBinding memberMode,
      @NonNull ItemOnMicModeBinding openMode, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.inviteMode = inviteMode;
    this.memberMode = memberMode;
    this.openMode = openMode;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Any exception thrown by a nested ItemOnMicModeBinding.bind call propagates unchanged, since it
   * happens outside the break path that builds the missing-view message.
   */
  @NonNull
  public static InviteModeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.invite_mode_cl;
      View inviteModeCl = ViewBindings.findChildViewById(rootView, id);
      if (inviteModeCl == null) {
        break missingId;
      }
      // Only the presence of the included root is checked here. Its contents are left to
      // ItemOnMicModeBinding.bind, which runs before the next ID is tried.
      ItemOnMicModeBinding inviteMode = ItemOnMicModeBinding.bind(inviteModeCl);

      // A missing include root is reported by its include ID, such as member_mode_cl, not by the
      // field name memberMode.
      id = R.id.member_mode_cl;
      View memberModeCl = ViewBindings.findChildViewById(rootView, id);
      if (memberModeCl == null) {
        break missingId;
      }
      ItemOnMicModeBinding memberMode = ItemOnMicModeBinding.bind(memberModeCl);

      id = R.id.open_mode_cl;
      View openModeCl = ViewBindings.findChildViewById(rootView, id);
      if (openModeCl == null) {
        break missingId;
      }
      ItemOnMicModeBinding openMode = ItemOnMicModeBinding.bind(openModeCl);

      // The title is checked last, so a layout missing both an include root and the title reports
      // the include root.
      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups and the three nested binds have
      // succeeded.
      return new InviteModeBinding((LinearLayout) rootView, inviteMode, memberMode, openMode,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
