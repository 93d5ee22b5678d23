/*
 * Holds one item_treasure_countdown row, a LinearLayout with title and countdown text views, for
 * callers to fill in. Both inflate overloads finish in bind, which returns a holder only when
 * tv_title and tv_countdown are both found.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Binding of item_treasure_countdown.xml, a sent gift treasure's row with its countdown.
 */
public final class TreasureCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCountdown;

  private TreasureCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the row's own layout_ attributes are not applied until it is
    // placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation detached; attachToParent true then calls addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_treasure_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureCountdownBinding bind(@NonNull View rootView) {
    int id;
    // tv_title is checked before tv_countdown, so a row missing both reports tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TreasureCountdownBinding((LinearLayout) rootView, tvTitle, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
