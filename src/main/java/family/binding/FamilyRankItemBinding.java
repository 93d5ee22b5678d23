/*
 * Gives a rank-board row's code direct references to the root and eleven child views. bind looks
 * up the eleven children in a fixed order, stops at the first one missing and throws naming it.
 * inflate is the entry point when no view exists yet. The fields are final, so a binding belongs
 * to one inflated row, and another row needs its own bind call.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.family.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binds layout_family_rank_item, a family's row on a rank board: its place, its cover in the
 * frame of a top place, its name and score, its first members' avatars and the more button.
 */
public final class FamilyRankItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final AvatarView avatar3;

  @NonNull
  public final LinearLayout avatarList;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final NetworkImageView ivFamilyCover;

  @NonNull
  public final WenextSvgaView ivFamilyCoverFrame;

  /**
   * A ConstraintLayout child that is distinct from rootView; getRoot() returns the outer
   * FrameLayout, not this container.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvFamilyName;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvRankScore;

  private FamilyRankItemBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatar1,
      @NonNull AvatarView avatar2, @NonNull AvatarView avatar3, @NonNull LinearLayout avatarList,
      @NonNull AppCompatImageView btnMore, @NonNull NetworkImageView ivFamilyCover,
      @NonNull WenextSvgaView ivFamilyCoverFrame, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView tvFamilyName, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvRankScore) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarList = avatarList;
    this.btnMore = btnMore;
    this.ivFamilyCover = ivFamilyCover;
    this.ivFamilyCoverFrame = ivFamilyCoverFrame;
    this.rootContainer = rootContainer;
    this.tvFamilyName = tvFamilyName;
    this.tvRank = tvRank;
    this.tvRankScore = tvRankScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params for that parent without attaching
    // it yet.
    View root = inflater.inflate(R.layout.layout_family_rank_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRankItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, from avatar_1 to tv_rank_score. For example, if avatar_2 is
    // absent, id is left at R.id.avatar_2, the remaining nine lookups never run, and the exception
    // names that entry.
    missingId: {
      id = R.id.avatar_1;
      // findChildViewById searches the subtree under each direct child of rootView, so a view is
      // found at any depth below the root, but the root itself is never matched. A view with this
      // id but another type throws ClassCastException at the cast instead of the missing-view
      // exception.
      AvatarView avatar1 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      AvatarView avatar2 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      AvatarView avatar3 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      LinearLayout avatarList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_family_cover;
      NetworkImageView ivFamilyCover = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCover == null) {
        break missingId;
      }

      id = R.id.iv_family_cover_frame;
      WenextSvgaView ivFamilyCoverFrame = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCoverFrame == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      AppCompatTextView tvFamilyName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      AppCompatTextView tvRankScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's top view to
      // be a FrameLayout.
      return new FamilyRankItemBinding((FrameLayout) rootView, avatar1, avatar2, avatar3, avatarList,
          btnMore, ivFamilyCover, ivFamilyCoverFrame, rootContainer, tvFamilyName, tvRank, tvRankScore);
    }
    // getResourceName returns the full "package:type/entry" name, so the message shows exactly
    // which required id had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
