/*
 * Binds layout_merchat_label by inflating it straight into a caller-supplied parent. The parent
 * then serves as the binding root, and bind finds the mark icon and merchant text among its
 * descendants.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.GameTextView;

public final class MerchantLabelBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final View rootView;

  @NonNull public final AppCompatImageView markIcon;

  @NonNull public final GameTextView merchantText;

  private MerchantLabelBinding(@NonNull View rootView, @NonNull AppCompatImageView markIcon,
      @NonNull GameTextView merchantText) {
    this.rootView = rootView;
    this.markIcon = markIcon;
    this.merchantText = merchantText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views under parent, and its return value is
    // unused; bind searches from parent instead.
    inflater.inflate(R.layout.layout_merchat_label, parent);
    return bind(parent);
  }

  @NonNull
  public static MerchantLabelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_mark;
      AppCompatImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      GameTextView merchantText = ViewBindings.findChildViewById(rootView, id);
      if (merchantText == null) {
        break missingId;
      }

      // The root is kept uncast as View, so whatever parent type was passed to inflate is
      // accepted.
      return new MerchantLabelBinding(rootView, markIcon, merchantText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
