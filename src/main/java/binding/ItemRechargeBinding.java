/*
 * Binds a recharge item layout made of an icon and a name label. inflate creates the tree from
 * item_recharge and passes it to bind. bind requires both ids below the root and otherwise throws,
 * naming the first one missing.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.gift.R;

public final class ItemRechargeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView icon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  private ItemRechargeBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.lanlatix.frame.image.view.NetworkImageView icon,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemRechargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives root layout params from parent without attaching it. If
    // attachToParent is true and parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemRechargeBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // icon is looked up first, so when both children are missing the message names icon and the
      // name lookup never runs.
      id = R.id.icon;
      com.lanlatix.frame.image.view.NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      androidx.appcompat.widget.AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemRechargeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
