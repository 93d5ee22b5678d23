/*
 * Binds the views of the family_top23_rank layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order. It either
 * returns a binding holding all six children plus the ConstraintLayout root, or throws naming the
 * first id it could not find. The fields are final and set only by the private constructor, so a
 * returned binding never holds a missing view.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** The second or third family of a month's family rank: its place's background, cover in its animated frame, name, score and first members' avatars. */
public final class Top23RankBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View rankBg;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivFamilyCover;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView ivFamilyCoverFrame;

  @NonNull
  public final android.widget.TextView tvFamilyName;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final com.lanlatix.weparty.module.family.view.FamilyTop3AvatarView avatarList;

  private Top23RankBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View rankBg, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivFamilyCover, @NonNull com.opensource.svgaplayer.WenextSvgaView ivFamilyCoverFrame, @NonNull android.widget.TextView tvFamilyName, @NonNull android.widget.TextView tvScore, @NonNull com.lanlatix.weparty.module.family.view.FamilyTop3AvatarView avatarList) {
    this.rootView = rootView;
    this.rankBg = rankBg;
    this.ivFamilyCover = ivFamilyCover;
    this.ivFamilyCoverFrame = ivFamilyCoverFrame;
    this.tvFamilyName = tvFamilyName;
    this.tvScore = tvScore;
    this.avatarList = avatarList;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Top23RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which
    // bind needs; parent still supplies the root's layout params. When attachToParent is true,
    // parent must be non-null, since the view is then added by hand.
    View root = inflater.inflate(R.layout.family_top23_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Top23RankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the view that was not found. For
    // example, with rank_bg present and iv_family_cover absent, the message ends with the resource
    // name of iv_family_cover. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.rank_bg;
      android.view.View rankBg = ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }
      id = R.id.iv_family_cover;
      com.lanlatix.frame.image.view.NetworkImageView ivFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCover == null) {
        break missingId;
      }
      id = R.id.iv_family_cover_frame;
      com.opensource.svgaplayer.WenextSvgaView ivFamilyCoverFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCoverFrame == null) {
        break missingId;
      }
      id = R.id.tv_family_name;
      android.widget.TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }
      id = R.id.tv_score;
      android.widget.TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }
      id = R.id.avatar_list;
      com.lanlatix.weparty.module.family.view.FamilyTop3AvatarView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new Top23RankBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rankBg, ivFamilyCover, ivFamilyCoverFrame, tvFamilyName, tvScore, avatarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
