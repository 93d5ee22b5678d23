/*
 * Binds the item_punishment_operation layout: a ConstraintLayout root holding a check image and a
 * description text. inflate() creates the item and passes it to bind(). bind() requires both
 * children and throws, naming the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.superadmin.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PunishmentOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final AppCompatTextView descText;

  /**
   * Only bind() calls this, once both views are known to be non-null.
   */
  private PunishmentOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkImage, @NonNull AppCompatTextView descText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers must choose the parent and the attachment
   * explicitly.
   */
  @NonNull
  public static PunishmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the item root, not the parent, reaches bind(). When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_punishment_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunishmentOperationBinding bind(@NonNull View rootView) {
    int id;
    // check_iv is looked up before desc_tv, so when both are missing the message names check_iv.
    missingId: {
      id = R.id.check_iv;
      AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a ConstraintLayout.
      return new PunishmentOperationBinding((ConstraintLayout) rootView, checkImage, descText);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
