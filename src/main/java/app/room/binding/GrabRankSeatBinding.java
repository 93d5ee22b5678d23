/*
 * Holds typed references to the rank icon and right divider of a grab-rank seat and finds them by
 * id. The layout is inflated straight into a caller-given parent, so that parent becomes the root.
 * bind must run after inflation. It fails with a NullPointerException that names the first id it
 * cannot find.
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

public final class GrabRankSeatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final View rightDivider;

  private GrabRankSeatBinding(@NonNull View rootView, @NonNull AppCompatImageView rankIcon,
      @NonNull View rightDivider) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabRankSeatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block lets the code after it
    // report exactly which view was missing.
    missingId: {
      id = R.id.iv_rank;
      AppCompatImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.v_right;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      return new GrabRankSeatBinding(rootView, rankIcon, rightDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabRankSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate adds the layout's views to parent
    // directly, which is why parent is bound rather than a separate inflated root.
    inflater.inflate(R.layout.layout_mic_grab_seat_grab_rank, parent);
    return GrabRankSeatBinding.bind(parent);
  }
}
