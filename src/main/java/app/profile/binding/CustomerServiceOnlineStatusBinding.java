/*
 * Holds the two required children of the customer-service online status layout, an arrow image and
 * an online status view, beside its ConstraintLayout root. inflate creates the tree and hands it
 * to bind. bind looks the children up in a fixed order and either builds the holder or throws,
 * naming the first id it could not find.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.module.profile.view.UserOnlineStatusView;
import com.lanlatix.weparty.profile.R;

public final class CustomerServiceOnlineStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final UserOnlineStatusView onlineStatus;

  private CustomerServiceOnlineStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull UserOnlineStatusView onlineStatus) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.onlineStatus = onlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceOnlineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. attachToParent decides only whether the root is
    // then added to parent.
    View root = inflater.inflate(R.layout.layout_customer_service_online_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceOnlineStatusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind. For example,
    // if iv_arrow is found but online_status is not, id is R.id.online_status and the message
    // names that resource.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.online_status;
      UserOnlineStatusView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      return new CustomerServiceOnlineStatusBinding((ConstraintLayout) rootView, arrow,
          onlineStatus);
    }
    // getResourceName turns the integer id into its full "package:type/entry" name, so the message
    // shows a readable entry such as id/online_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
