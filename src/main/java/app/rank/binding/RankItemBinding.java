/*
 * Gives typed access to the views of one rank list row: avatar, game level label, flag, live mark
 * and three texts, with the root held both as rootView and as container. inflate creates the row
 * and delegates to bind. bind resolves the children in a fixed order and stops at the first one
 * missing, throwing an exception that names its resource ID. Instances come only from bind, since
 * the constructor is private.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.module.rank.view.RankLiveMark;
import com.lanlatix.weparty.rank.R;
import com.lanlatix.weparty.rank.weight.GameLevelLabelView;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final GameLevelLabelView gameLevelLabel;

  @NonNull
  public final NetworkImageView nationalFlag;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RankLiveMark liveMark;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatTextView rank;

  @NonNull
  public final AppCompatTextView value;

  private RankItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull GameLevelLabelView gameLevelLabel, @NonNull NetworkImageView nationalFlag,
      @NonNull ConstraintLayout container, @NonNull RankLiveMark liveMark,
      @NonNull AppCompatTextView nickname, @NonNull AppCompatTextView rank,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gameLevelLabel = gameLevelLabel;
    this.nationalFlag = nationalFlag;
    this.container = container;
    this.liveMark = liveMark;
    this.nickname = nickname;
    this.rank = rank;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the row is added with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break the message names the failing view;
    // e.g. with iv_national_flag absent, the search stops there and live_mark, tv_nickname,
    // tv_rank and tv_value are never looked up.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_game_label;
      GameLevelLabelView gameLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameLevelLabel == null) {
        break missingId;
      }

      id = R.id.iv_national_flag;
      NetworkImageView nationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      // container is the root cast, not a looked-up child, so it can never be missing; a root that
      // is not a ConstraintLayout throws ClassCastException here, after the first three lookups
      // have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.live_mark;
      RankLiveMark liveMark = ViewBindings.findChildViewById(rootView, id);
      if (liveMark == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RankItemBinding((ConstraintLayout) rootView, avatar, gameLevelLabel, nationalFlag,
          container, liveMark, nickname, rank, value);
    }
    // getResourceName turns the int ID back into its package-qualified name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
