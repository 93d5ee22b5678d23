/*
 * Ties eight children of a ConstraintLayout root to fields for one player's result row: a
 * LikeButton, a nested coin area, two images, three texts and an avatar. inflate builds the layout
 * and passes its root to bind, which looks the ids up one by one in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is private and reached
 * through getRoot.
 */
package databinding;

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

/** Binds R.layout.result_item (a player's row of the uno result lists). */
public final class ResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnFollow;

  /**
   * A second ConstraintLayout found by id below the root; it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final ImageView ivResultBg;

  @NonNull
  public final ImageView ivResultTag;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final AvatarView vAvatar;

  private ResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnFollow,
      @NonNull ConstraintLayout clCoins, @NonNull ImageView ivResultBg,
      @NonNull ImageView ivResultTag, @NonNull TextView tvCoin, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull AvatarView vAvatar) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.clCoins = clCoins;
    this.ivResultBg = ivResultBg;
    this.ivResultTag = ivResultTag;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attaching is done by hand, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the id just tried; e.g. if
    // btn_follow is missing, R.id.btn_follow is named and the other seven are never looked up.
    missingId: {
      id = R.id.btn_follow;
      // The typed local casts the lookup result, so a view of the wrong type throws a
      // ClassCastException instead of reaching the null check.
      LikeButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.cl_coins;
      // The search runs below the root, so the root's own id can never fill this field.
      ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.iv_result_bg;
      ImageView ivResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBg == null) {
        break missingId;
      }

      id = R.id.iv_result_tag;
      ImageView ivResultTag = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTag == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      AvatarView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new ResultItemBinding((ConstraintLayout) rootView, btnFollow, clCoins, ivResultBg,
          ivResultTag, tvCoin, tvName, tvScore, vAvatar);
    }
    // The message carries the full resource name of the one failed id, even if others are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
