/*
 * Holds typed references to the views of the item_couple_rank_sub layout, one per rank place. The
 * top item's bind calls bind here on each included place view, and inflate does the same on a
 * freshly inflated tree. bind checks nine ids in order and throws a NullPointerException naming
 * the first one missing, so a built binding has every field non-null.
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

/** One of places two to five of the couple rank's top item: the place's badge, both users (with whether they are in a room), the ring and the score. */
public final class CoupleRankSubItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTopPosition;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivRankMale;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMaleInRoom;

  /**
   * The same NetworkImageView and WenextSvgaView pair as on the top item, matching the image and
   * animation arguments of CoupleStyleHelper.loadRing.
   */
  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivTopOneDiamond;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaTopOneDiamond;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivRankFemale;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFemaleInRoom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivValueIcon;

  @NonNull
  public final android.widget.TextView tvScore;

  /**
   * Reached only from bind, after all nine views were found.
   */
  private CoupleRankSubItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivTopPosition, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivRankMale, @NonNull androidx.appcompat.widget.AppCompatImageView ivMaleInRoom, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivTopOneDiamond, @NonNull com.opensource.svgaplayer.WenextSvgaView svgaTopOneDiamond, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivRankFemale, @NonNull androidx.appcompat.widget.AppCompatImageView ivFemaleInRoom, @NonNull androidx.appcompat.widget.AppCompatImageView ivValueIcon, @NonNull android.widget.TextView tvScore) {
    this.rootView = rootView;
    this.ivTopPosition = ivTopPosition;
    this.ivRankMale = ivRankMale;
    this.ivMaleInRoom = ivMaleInRoom;
    this.ivTopOneDiamond = ivTopOneDiamond;
    this.svgaTopOneDiamond = svgaTopOneDiamond;
    this.ivRankFemale = ivRankFemale;
    this.ivFemaleInRoom = ivFemaleInRoom;
    this.ivValueIcon = ivValueIcon;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the place's root: the view the top item found under couple_rank_two to
    // couple_rank_five, or the one inflate made.
    return rootView;
  }

  /**
   * The root is inflated unattached, then added to parent only on request, which needs parent to
   * be non-null; the top item does not take this path, as it binds views already in its own tree.
   */
  @NonNull
  public static CoupleRankSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_couple_rank_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleRankSubItemBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the throw below can name the one that failed.
    int id;
    missingId: {
      id = R.id.iv_top_position;
      // Lookups are relative to this place's own root, so ids such as iv_male_in_room or tv_score
      // are found inside this place, even though the top item's bind looks up the same ids.
      androidx.appcompat.widget.AppCompatImageView ivTopPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPosition == null) {
        break missingId;
      }
      id = R.id.iv_rank_male;
      com.lanlatix.frame.image.view.NetworkImageView ivRankMale = ViewBindings.findChildViewById(rootView, id);
      if (ivRankMale == null) {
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
      id = R.id.iv_rank_female;
      com.lanlatix.frame.image.view.NetworkImageView ivRankFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFemale == null) {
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
      // Casting the root to ConstraintLayout happens last, so a place whose root has another type
      // throws ClassCastException, not the missing-id error.
      return new CoupleRankSubItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivTopPosition, ivRankMale, ivMaleInRoom, ivTopOneDiamond, svgaTopOneDiamond, ivRankFemale, ivFemaleInRoom, ivValueIcon, tvScore);
    }
    // With iv_rank_female absent, for example, the message names package:id/iv_rank_female, the
    // last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
