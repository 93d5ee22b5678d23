/*
 * Binds room_rank_header and exposes its three top-user slots as nested UserCardBinding holders
 * rather than raw views. bind first confirms that v_top1, v_top2 and v_top3 all exist. It then
 * passes each found view to UserCardBinding.bind to build the nested holders.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/** Binds room_rank_header, a room board's head: the first three users' cards (first in the middle). */
public final class RoomRankHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserCardBinding vTop1;

  @NonNull
  public final UserCardBinding vTop2;

  @NonNull
  public final UserCardBinding vTop3;

  private RoomRankHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull UserCardBinding vTop1,
      @NonNull UserCardBinding vTop2, @NonNull UserCardBinding vTop3) {
    this.rootView = rootView;
    this.vTop1 = vTop1;
    this.vTop2 = vTop2;
    this.vTop3 = vTop3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes LayoutParams, and a true attachToParent needs
    // it non-null.
    View root = inflater.inflate(R.layout.room_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRankHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_top1;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding.
      View vTop1 = ViewBindings.findChildViewById(rootView, id);
      if (vTop1 == null) {
        break missingId;
      }

      id = R.id.v_top2;
      View vTop2 = ViewBindings.findChildViewById(rootView, id);
      if (vTop2 == null) {
        break missingId;
      }

      id = R.id.v_top3;
      View vTop3 = ViewBindings.findChildViewById(rootView, id);
      if (vTop3 == null) {
        break missingId;
      }

      // The nested binds run in the order v_top1, v_top2, v_top3 and only after all three lookups
      // passed, so a missing slot is reported before any nested binding is attempted.
      return new RoomRankHeaderBinding((ConstraintLayout) rootView, UserCardBinding.bind(vTop1),
          UserCardBinding.bind(vTop2), UserCardBinding.bind(vTop3));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
