/*
 * Holds typed references to the views of the item_couple_rank_top layout, so code can fill the
 * rank's top item without looking up ids itself. A binding comes only from bind, either directly
 * on a view or through inflate. bind looks up each required id in a fixed order, builds a
 * CoupleRankSubItemBinding for each of the four included place views, and throws a
 * NullPointerException naming the first id it cannot find. Once built, every field is non-null and
 * points into the same view tree, rooted at a ConstraintLayout.
 */
package couple.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** The couple rank's top item: the board's background and animation, the first couple (both users, the ring, the score) in its frame, then places two to five. */
public final class CoupleRankItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View statusBarSpace;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivListBg;

  @NonNull
  public final com.tencent.qgame.animplayer.AnimView animView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCoupleAvatarFrame;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivAvatarMale;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMaleInRoom;

  /**
   * This NetworkImageView and the WenextSvgaView below have the types of
   * CoupleStyleHelper.loadRing's image and animation arguments; loadRing shows one of the two and
   * hides the other.
   */
  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivTopOneDiamond;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaTopOneDiamond;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivAvatarFemale;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFemaleInRoom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivValueIcon;

  @NonNull
  public final android.widget.TextView tvScore;

  /**
   * Each of the four places is a full binding of its own included layout, built during bind, so
   * its views are reached through it rather than through this class.
   */
  @NonNull
  public final CoupleRankSubItemBinding coupleRankTwo;

  @NonNull
  public final CoupleRankSubItemBinding coupleRankThree;

  @NonNull
  public final CoupleRankSubItemBinding coupleRankFour;

  @NonNull
  public final CoupleRankSubItemBinding coupleRankFive;

  /**
   * Private, so only bind creates a binding, and each argument has passed its null check first.
   */
  private CoupleRankItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View statusBarSpace, @NonNull androidx.appcompat.widget.AppCompatImageView ivListBg, @NonNull com.tencent.qgame.animplayer.AnimView animView, @NonNull androidx.appcompat.widget.AppCompatImageView ivCoupleAvatarFrame, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivAvatarMale, @NonNull androidx.appcompat.widget.AppCompatImageView ivMaleInRoom, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivTopOneDiamond, @NonNull com.opensource.svgaplayer.WenextSvgaView svgaTopOneDiamond, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivAvatarFemale, @NonNull androidx.appcompat.widget.AppCompatImageView ivFemaleInRoom, @NonNull androidx.appcompat.widget.AppCompatImageView ivValueIcon, @NonNull android.widget.TextView tvScore, @NonNull CoupleRankSubItemBinding coupleRankTwo, @NonNull CoupleRankSubItemBinding coupleRankThree, @NonNull CoupleRankSubItemBinding coupleRankFour, @NonNull CoupleRankSubItemBinding coupleRankFive) {
    this.rootView = rootView;
    this.statusBarSpace = statusBarSpace;
    this.ivListBg = ivListBg;
    this.animView = animView;
    this.ivCoupleAvatarFrame = ivCoupleAvatarFrame;
    this.ivAvatarMale = ivAvatarMale;
    this.ivMaleInRoom = ivMaleInRoom;
    this.ivTopOneDiamond = ivTopOneDiamond;
    this.svgaTopOneDiamond = svgaTopOneDiamond;
    this.ivAvatarFemale = ivAvatarFemale;
    this.ivFemaleInRoom = ivFemaleInRoom;
    this.ivValueIcon = ivValueIcon;
    this.tvScore = tvScore;
    this.coupleRankTwo = coupleRankTwo;
    this.coupleRankThree = coupleRankThree;
    this.coupleRankFour = coupleRankFour;
    this.coupleRankFive = coupleRankFive;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the root gets layout params from parent without being
   * added, then adds it only when attachToParent is true; that case needs a non-null parent. bind
   * then checks the new tree.
   */
  @NonNull
  public static CoupleRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_couple_rank_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleRankItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup fails the code after the labeled block
    // knows which id to name.
    int id;
    // Each missing view breaks out of this block; only when all sixteen ids are found does control
    // reach the return.
    missingId: {
      id = R.id.status_bar_space;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself; a
      // null result means the tree lacks this id.
      android.view.View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }
      id = R.id.iv_list_bg;
      androidx.appcompat.widget.AppCompatImageView ivListBg = ViewBindings.findChildViewById(rootView, id);
      if (ivListBg == null) {
        break missingId;
      }
      id = R.id.anim_view;
      com.tencent.qgame.animplayer.AnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }
      id = R.id.iv_couple_avatar_frame;
      androidx.appcompat.widget.AppCompatImageView ivCoupleAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleAvatarFrame == null) {
        break missingId;
      }
      id = R.id.iv_avatar_male;
      com.lanlatix.frame.image.view.NetworkImageView ivAvatarMale = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMale == null) {
        break missingId;
      }
      id = R.id.iv_male_in_room;
      androidx.appcompat.widget.AppCompatImageView ivMaleInRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleInRoom == null) {
        break missingId;
      }
      id = R.id.iv_top_one_diamond;
      com.lanlatix.frame.image.view.NetworkImageView ivTopOneDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivTopOneDiamond == null) {
        break missingId;
      }
      id = R.id.svga_top_one_diamond;
      com.opensource.svgaplayer.WenextSvgaView svgaTopOneDiamond = ViewBindings.findChildViewById(rootView, id);
      if (svgaTopOneDiamond == null) {
        break missingId;
      }
      id = R.id.iv_avatar_female;
      com.lanlatix.frame.image.view.NetworkImageView ivAvatarFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFemale == null) {
        break missingId;
      }
      id = R.id.iv_female_in_room;
      androidx.appcompat.widget.AppCompatImageView ivFemaleInRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleInRoom == null) {
        break missingId;
      }
      id = R.id.iv_value_icon;
      androidx.appcompat.widget.AppCompatImageView ivValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon == null) {
        break missingId;
      }
      id = R.id.tv_score;
      android.widget.TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }
      id = R.id.couple_rank_two;
      View coupleRankTwoView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRankTwoView == null) {
        break missingId;
      }
      // The place's own bind runs at once and may itself throw for an id missing inside that
      // place, such as iv_top_position, before the remaining places are looked up.
      CoupleRankSubItemBinding coupleRankTwo = CoupleRankSubItemBinding.bind(coupleRankTwoView);
      id = R.id.couple_rank_three;
      View coupleRankThreeView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRankThreeView == null) {
        break missingId;
      }
      CoupleRankSubItemBinding coupleRankThree = CoupleRankSubItemBinding.bind(coupleRankThreeView);
      id = R.id.couple_rank_four;
      View coupleRankFourView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRankFourView == null) {
        break missingId;
      }
      CoupleRankSubItemBinding coupleRankFour = CoupleRankSubItemBinding.bind(coupleRankFourView);
      id = R.id.couple_rank_five;
      View coupleRankFiveView = ViewBindings.findChildViewById(rootView, id);
      if (coupleRankFiveView == null) {
        break missingId;
      }
      CoupleRankSubItemBinding coupleRankFive = CoupleRankSubItemBinding.bind(coupleRankFiveView);
      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type fails here with a ClassCastException rather than the missing-id error.
      return new CoupleRankItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, statusBarSpace, ivListBg, animView, ivCoupleAvatarFrame, ivAvatarMale, ivMaleInRoom, ivTopOneDiamond, svgaTopOneDiamond, ivAvatarFemale, ivFemaleInRoom, ivValueIcon, tvScore, coupleRankTwo, coupleRankThree, coupleRankFour, coupleRankFive);
    }
    // getResourceName gives the full name of the last id tried; if iv_avatar_male is missing, the
    // message names it as package:id/iv_avatar_male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
