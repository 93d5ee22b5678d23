/*
 * Wraps the layout_domino_game_result_3 layout in a holder with the same thirteen typed child
 * references, lookup order and failure rules as DominoGameResult1Binding. inflate creates the view
 * tree and passes its root to bind, and bind can also be called on an existing root. bind resolves
 * each ID in turn and either returns a fully populated holder or throws for the first ID it cannot
 * find. The references are final, so each holder stays tied to the views it was built from.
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

public final class DominoGameResult3Binding implements ViewBinding {
  /**
   * Holds the view given to bind; the constructor's parameter type means the layout's root element
   * has to be a ConstraintLayout.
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
   * Only bind calls this, and only after all thirteen children were found, so none of the fields
   * is null.
   */
  private DominoGameResult3Binding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnFollow,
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
  public static DominoGameResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the new root instead of parent.
    View root = inflater.inflate(R.layout.layout_domino_game_result_3, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cached: each call runs every lookup again and returns a new holder for the same
   * views.
   */
  @NonNull
  public static DominoGameResult3Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it without
    // nested ifs; the block ends in a return, so that code is reached only through a break.
    missingId: {
      // id is written before each lookup so that the throw after the block can name whichever one
      // came back null.
      id = R.id.btn_follow;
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

      // rootView is cast only here, so a root of another class fails with ClassCastException after
      // every child check has passed.
      return new DominoGameResult3Binding((ConstraintLayout) rootView, btnFollow, clCoins,
          clContent, clReward, clTrophy, ivWinTag, tvCoinsCount, tvName, tvPoint, tvTrophyCount,
          vAvatar, vAvatarCover, vAvatarFrame);
    }
    // If the first lookup fails, id is R.id.btn_follow and the message names that entry; later
    // failures report their own ID in the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
