/*
 * Wraps the layout_oblanex_game_result_win layout, a ConstraintLayout root holding an inner
 * ConstraintLayout, text, image and avatar views, a Group and a LikeButton. inflate creates the
 * view tree and passes it to bind, which finds all twelve children by ID and only then builds the
 * binding through the private constructor. bind can also be used on a tree inflated elsewhere.
 * Callers get either a binding with every field set or an exception.
 */
package oblanex.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.weldadex.oblanex.R;
import com.lanlatix.weparty.widget.LikeButton;

/**
 * <p>The binding is to layout: {@code layout_oblanex_game_result_win}.
 */
public final class ResultWinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnAddFriend;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group has no content of its own; visibility set on it is applied to the
   * views it references in the layout.
   */
  @NonNull
  public final Group groupCoin;

  @NonNull
  public final AppCompatImageView ivCoinsCount;

  @NonNull
  public final AppCompatImageView ivShadow;

  @NonNull
  public final AppCompatImageView ivWinTag;

  @NonNull
  public final GameTextView tvCoinsCount;

  @NonNull
  public final GameTextView tvName;

  @NonNull
  public final GameTextView tvPoint;

  @NonNull
  public final AvatarView vAvatar;

  @NonNull
  public final AppCompatImageView vAvatarCover;

  @NonNull
  public final AvatarFrameView vAvatarFrame;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ResultWinBinding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnAddFriend,
      @NonNull ConstraintLayout clContent, @NonNull Group groupCoin,
      @NonNull AppCompatImageView ivCoinsCount, @NonNull AppCompatImageView ivShadow,
      @NonNull AppCompatImageView ivWinTag, @NonNull GameTextView tvCoinsCount,
      @NonNull GameTextView tvName, @NonNull GameTextView tvPoint, @NonNull AvatarView vAvatar,
      @NonNull AppCompatImageView vAvatarCover, @NonNull AvatarFrameView vAvatarFrame) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.clContent = clContent;
    this.groupCoin = groupCoin;
    this.ivCoinsCount = ivCoinsCount;
    this.ivShadow = ivShadow;
    this.ivWinTag = ivWinTag;
    this.tvCoinsCount = tvCoinsCount;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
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
  public static ResultWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout parameters from the parent
    // without adding it; attaching is handled just below.
    View root = inflater.inflate(R.layout.layout_oblanex_game_result_win, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws while the root remains attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ResultWinBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup; the first null breaks out of the labeled block with
    // this ID still set for the error path.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the earliest absent ID is the one reported; with both
      // iv_shadow and v_avatar_frame absent, iv_shadow is named.
      id = R.id.btn_add_friend;
      LikeButton btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_coin;
      Group groupCoin = ViewBindings.findChildViewById(rootView, id);
      if (groupCoin == null) {
        break missingId;
      }

      id = R.id.iv_coins_count;
      AppCompatImageView ivCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsCount == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_win_tag;
      AppCompatImageView ivWinTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWinTag == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      GameTextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      GameTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      AvatarView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_avatar_cover;
      AppCompatImageView vAvatarCover = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarCover == null) {
        break missingId;
      }

      id = R.id.v_avatar_frame;
      AvatarFrameView vAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarFrame == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ResultWinBinding((ConstraintLayout) rootView, btnAddFriend, clContent, groupCoin,
          ivCoinsCount, ivShadow, ivWinTag, tvCoinsCount, tvName, tvPoint, vAvatar, vAvatarCover,
          vAvatarFrame);
    }
    // Converts the numeric ID into its full resource name, in package:id/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
