/*
 * Wraps layout_ralsatra_game_result_item, a ConstraintLayout row with a LikeButton, a nested coins
 * ConstraintLayout, two AppCompatImageViews, two GameTextViews and an AvatarView. inflate creates
 * the row and passes its root to bind, which looks up the seven children in a fixed order. Either
 * every field is set or a NullPointerException names the first id not found, so a returned
 * SessionInfo never holds a null view. Only the three-argument inflate is offered, so callers
 * always pass a parent choice and an attach flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.weldadex.ralsatra.R;
import com.lanlatix.weparty.widget.LikeButton;

/**
 * <p>The binding is to layout: {@code layout_ralsatra_game_result_item}: one player's row of the
 * ralsatra result (RalsatraResultAdapter).
 */
public final class SessionInfo implements ViewBinding {
  /**
   * Private; callers reach the row root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnFollow;

  /**
   * A second ConstraintLayout found below the root by id, so it is a separate view from rootView
   * even though both share a type.
   */
  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final AppCompatImageView ivResultBg;

  @NonNull
  public final AppCompatImageView ivResultTag;

  @NonNull
  public final GameTextView tvCoins;

  @NonNull
  public final GameTextView tvName;

  @NonNull
  public final AvatarView vAvatar;

  private SessionInfo(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnFollow,
      @NonNull ConstraintLayout clCoins, @NonNull AppCompatImageView ivResultBg,
      @NonNull AppCompatImageView ivResultTag, @NonNull GameTextView tvCoins,
      @NonNull GameTextView tvName, @NonNull AvatarView vAvatar) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.clCoins = clCoins;
    this.ivResultBg = ivResultBg;
    this.ivResultTag = ivResultTag;
    this.tvCoins = tvCoins;
    this.tvName = tvName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionInfo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_ralsatra_game_result_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionInfo bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order btn_follow, cl_coins, iv_result_bg, iv_result_tag, tv_coins,
    // tv_name, v_avatar; if tv_coins is the first absent one, the four before it are found, id is
    // R.id.tv_coins at the break and the message names it.
    missingId: {
      id = R.id.btn_follow;
      // A view of another class under btn_follow throws ClassCastException on this assignment
      // instead of being reported as missing.
      LikeButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.cl_coins;
      ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.iv_result_bg;
      AppCompatImageView ivResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBg == null) {
        break missingId;
      }

      id = R.id.iv_result_tag;
      AppCompatImageView ivResultTag = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTag == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      GameTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      // Checked last, so a missing v_avatar is reported only after all six earlier lookups have
      // succeeded.
      AvatarView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Casts the root, so binding a view that is not a ConstraintLayout throws ClassCastException
      // even when every child exists.
      return new SessionInfo((ConstraintLayout) rootView, btnFollow, clCoins, ivResultBg,
          ivResultTag, tvCoins, tvName, vAvatar);
    }
    // The resource name of the last id tried goes into the message; getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
