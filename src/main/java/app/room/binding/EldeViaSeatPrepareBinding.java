/*
 * Binds the seat-prepare layout, whose only required child is the status image. Its inflate works
 * merge-style: the layout's views are added straight into the caller's parent, and bind is then
 * run on that parent, so the binding's root is the parent itself rather than a new view.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/**
 * 抢麦预备上麦 Layout
 */
public final class EldeViaSeatPrepareBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  private EldeViaSeatPrepareBinding(@NonNull View rootView, @NonNull AppCompatImageView ivStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EldeViaSeatPrepareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      return new EldeViaSeatPrepareBinding(rootView, ivStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EldeViaSeatPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because inflation attaches into it and it becomes the root; a null
    // parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, which is why bind is
    // given parent rather than the returned view.
    inflater.inflate(R.layout.layout_mic_grab_seat_prepare, parent);
    return bind(parent);
  }
}
