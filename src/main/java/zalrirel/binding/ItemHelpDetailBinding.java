/*
 * Inflates or wraps a help request row and hands back its ConstraintLayout root with the action
 * button, the avatar of the reported user or room, the penalty icon and the description. inflate
 * always inflates detached, attaches afterwards only when asked, then passes through bind, so both
 * paths check the same four ids. bind looks the ids up one by one in a fixed order. The first
 * absent one ends the search and throws, so a returned binding never holds a null view.
 */
package zalrirel.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.zalrirel.R;

/** Binds R.layout.item_help_detail: a help request of the user, its reported user or room and its state. */
public final class ItemHelpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final AvatarView ivReport;

  @NonNull
  public final AppCompatImageView ivPenalizeAction;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemHelpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnAction, @NonNull AvatarView ivReport, @NonNull AppCompatImageView ivPenalizeAction, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivReport = ivReport;
    this.ivPenalizeAction = ivPenalizeAction;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since the view is added to it after
   * inflating; with false, parent only supplies layout params.
   */
  @NonNull
  public static ItemHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view is added once at most.
    View root = inflater.inflate(R.layout.item_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each found view lives only inside this block. A break leaves id holding the id that failed,
    // e.g. R.id.iv_report when btn_action was found but the avatar was not.
    missingId: {
      id = R.id.btn_action;
      AppCompatTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AvatarView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_penalize_action;
      AppCompatImageView ivPenalizeAction = ViewBindings.findChildViewById(rootView, id);
      if (ivPenalizeAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, as this layout's root is; any other root
      // throws ClassCastException.
      return new ItemHelpDetailBinding((ConstraintLayout) rootView, btnAction, ivReport, ivPenalizeAction, tvDesc);
    }
    // The message carries the resource name of the failing id, as getResourceName reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
