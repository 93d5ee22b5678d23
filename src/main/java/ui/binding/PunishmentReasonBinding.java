/*
 * Binds the item_punishment_reason layout, whose ConstraintLayout root must contain one text view
 * with the id reason_tv. inflate() builds the item and bind() checks for that single child,
 * throwing if it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.superadmin.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PunishmentReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reasonText;

  /**
   * Only bind() calls this, after reason_tv has been found.
   */
  private PunishmentReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reasonText) {
    this.rootView = rootView;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunishmentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind() receives the item root. Attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_punishment_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunishmentReasonBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports reason_tv as the missing id.
    missingId: {
      id = R.id.reason_tv;
      // Only rootView's children are searched, so the root itself cannot stand in for reason_tv.
      AppCompatTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // The item root itself must be a ConstraintLayout, or the cast throws.
      return new PunishmentReasonBinding((ConstraintLayout) rootView, reasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
