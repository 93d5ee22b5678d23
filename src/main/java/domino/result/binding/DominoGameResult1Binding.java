/*
 * Gives typed access to the thirteen required child views of the layout_domino_game_result_1
 * layout, whose root must be a ConstraintLayout. A caller either uses inflate, which builds the
 * layout and hands its root to bind, or calls bind directly on a root it already has. bind looks
 * up each child by ID in a fixed order and casts it to its declared class. It builds the holder
 * only when every lookup succeeds; otherwise it throws and names the first absent ID. All fields
 * are final and set once in the private constructor, so a holder never changes which views it
 * points to.
 */
package domino.result.binding;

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
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.weldadex.domino.R;
import com.lanlatix.weparty.widget.LikeButton;

public final class DominoGameResult1Binding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnFollow;

  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ConstraintLayout clTrophy;

  @NonNull
  public final AppCompatImageView ivWinTag;

  @NonNull
  public final GameTextView tvCoinsCount;

  @NonNull
  public final GameTextView tvName;

  @NonNull
  public final GameTextView tvPoint;

  @NonNull
  public final GameTextView tvTrophyCount;

  @NonNull
  public final AvatarView vAvatar;

  @NonNull
  public final AppCompatImageView vAvatarCover;

  @NonNull
  public final AvatarFrameView vAvatarFrame;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null.
   */
  private DominoGameResult1Binding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnFollow,
      @NonNull ConstraintLayout clCoins, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clReward, @NonNull ConstraintLayout clTrophy,
      @NonNull AppCompatImageView ivWinTag, @NonNull GameTextView tvCoinsCount,
      @NonNull GameTextView tvName, @NonNull GameTextView tvPoint,
      @NonNull GameTextView tvTrophyCount, @NonNull AvatarView vAvatar,
      @NonNull AppCompatImageView vAvatarCover, @NonNull AvatarFrameView vAvatarFrame) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.clCoins = clCoins;
    this.clContent = clContent;
    this.clReward = clReward;
    this.clTrophy = clTrophy;
    this.ivWinTag = ivWinTag;
    this.tvCoinsCount = tvCoinsCount;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvTrophyCount = tvTrophyCount;
    this.vAvatar = vAvatar;
    this.vAvatarCover = vAvatarCover;
    this.vAvatarFrame = vAvatarFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoGameResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, and bind needs that root; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_domino_game_result_1, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a layout that holds every required ID; a root that is not a
   * ConstraintLayout fails with ClassCastException only after all thirteen lookups have passed.
   */
  @NonNull
  public static DominoGameResult1Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each break leaves this block and skips the return, so control falls to the throw below with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_follow;
      // findChildViewById searches the children of rootView, not rootView itself; a view found
      // under this ID but of another class throws ClassCastException here instead of taking the
      // missing-ID path.
      LikeButton btnFollow = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.cl_coins;
      ConstraintLayout clCoins = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_reward;
      ConstraintLayout clReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.cl_trophy;
      ConstraintLayout clTrophy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTrophy == null) {
        break missingId;
      }

      id = R.id.iv_win_tag;
      AppCompatImageView ivWinTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinTag == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      GameTextView tvCoinsCount = (GameTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GameTextView tvName = (GameTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      GameTextView tvPoint = (GameTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_trophy_count;
      GameTextView tvTrophyCount = (GameTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrophyCount == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      AvatarView vAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_avatar_cover;
      AppCompatImageView vAvatarCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vAvatarCover == null) {
        break missingId;
      }

      id = R.id.v_avatar_frame;
      AvatarFrameView vAvatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (vAvatarFrame == null) {
        break missingId;
      }

      return new DominoGameResult1Binding((ConstraintLayout) rootView, btnFollow, clCoins,
          clContent, clReward, clTrophy, ivWinTag, tvCoinsCount, tvName, tvPoint, tvTrophyCount,
          vAvatar, vAvatarCover, vAvatarFrame);
    }
    // For example, if btn_follow, cl_coins and cl_content are found but cl_reward is not, id is
    // R.id.cl_reward here and the message ends with its full resource name, of the form
    // package:id/cl_reward.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that catches this failure must catch NullPointerException, the type thrown for an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
