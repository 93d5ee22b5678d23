/*
 * Gives typed access to the seven child views of one ludo result row, created from a fresh
 * inflation or from a row view that already exists. inflate builds the row without attaching it,
 * adds it to the parent only when asked, and then hands it to bind. bind looks up each id in a
 * fixed order and fails on the first one that is absent. The private constructor reads the views
 * back by the same index, so the ids array and the constructor's indices must always change
 * together.
 */
package ludobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.widget.LikeButton;

/** Binds R.layout.item_ludo_result (a row of a ludo result below the first place). */
public final class ItemLudoResultBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivResultBg;
  @NonNull public final ImageView ivWinTag;
  @NonNull public final AvatarView vAvatar;
  @NonNull public final TextView tvName;
  @NonNull public final ConstraintLayout clCoins;
  @NonNull public final TextView tvCoins;
  @NonNull public final LikeButton btnFollow;

  /**
   * views holds the found children in the order of bind's ids array: index 0 is iv_result_bg and
   * index 6 is btn_follow. Each cast throws ClassCastException if the layout gives that id a
   * different view type.
   */
  private ItemLudoResultBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ivResultBg = (ImageView) views[0];
    this.ivWinTag = (ImageView) views[1];
    this.vAvatar = (AvatarView) views[2];
    this.tvName = (TextView) views[3];
    this.clCoins = (ConstraintLayout) views[4];
    this.tvCoins = (TextView) views[5];
    this.btnFollow = (LikeButton) views[6];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLudoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ludo_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    // Inflating with the parent but false still lets the root take its layout params from that
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLudoResultBinding bind(@NonNull View rootView) {
    // Only direct lookups by id are done here. A missing id makes the loop throw at once, naming
    // that resource, and the ids after it are not checked.
    int[] ids = {R.id.iv_result_bg, R.id.iv_win_tag, R.id.v_avatar, R.id.tv_name, R.id.cl_coins, R.id.tv_coins, R.id.btn_follow};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ItemLudoResultBinding((ConstraintLayout) rootView, views);
  }
}
