/*
 * Holds typed references to the views of the item_couple_rank_list layout, one couple's row of the
 * list. Either inflate overload inflates the row and passes it to bind, which checks eleven ids in
 * order and throws a NullPointerException naming the first missing one. Only then does the private
 * constructor store them, so every field of a built binding is non-null and its root is a
 * LinearLayout.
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

/** A couple's row of the couple rank list: the place, both users with their names and room marks, the ring and the score. */
public final class CustomerServiceBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvRank;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivCoupleMale;

  @NonNull
  public final android.view.View vMaleTag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMaleRoom;

  @NonNull
  public final android.widget.TextView tvMaleName;

  /**
   * Two views share the ring's place: a plain AppCompatImageView here and the WenextSvgaView
   * below. Unlike on the rank's top item, the still one is not a NetworkImageView, so it does not
   * fit CoupleStyleHelper.loadRing's image argument.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCoupleDiamondStatic;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView ivCoupleDiamond;

  @NonNull
  public final android.widget.TextView tvFemaleName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFemaleRoom;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivCoupleFemale;

  @NonNull
  public final android.widget.TextView tvRankScore;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check.
   */
  private CustomerServiceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvRank, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivCoupleMale, @NonNull android.view.View vMaleTag, @NonNull androidx.appcompat.widget.AppCompatImageView ivMaleRoom, @NonNull android.widget.TextView tvMaleName, @NonNull androidx.appcompat.widget.AppCompatImageView ivCoupleDiamondStatic, @NonNull com.opensource.svgaplayer.WenextSvgaView ivCoupleDiamond, @NonNull android.widget.TextView tvFemaleName, @NonNull androidx.appcompat.widget.AppCompatImageView ivFemaleRoom, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivCoupleFemale, @NonNull android.widget.TextView tvRankScore) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.ivCoupleMale = ivCoupleMale;
    this.vMaleTag = vMaleTag;
    this.ivMaleRoom = ivMaleRoom;
    this.tvMaleName = tvMaleName;
    this.ivCoupleDiamondStatic = ivCoupleDiamondStatic;
    this.ivCoupleDiamond = ivCoupleDiamond;
    this.tvFemaleName = tvFemaleName;
    this.ivFemaleRoom = ivFemaleRoom;
    this.ivCoupleFemale = ivCoupleFemale;
    this.tvRankScore = tvRankScore;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attaching; the root then gets no layout
   * params from a parent.
   */
  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so it needs a non-null parent; the root is always
   * inflated unattached first, then bound.
   */
  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_couple_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which the code after the labeled block turns into the error
    // message.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the search, so only the first missing
      // id is reported, even if several are absent.
      id = R.id.tv_rank;
      android.widget.TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.iv_couple_male;
      com.lanlatix.frame.image.view.NetworkImageView ivCoupleMale = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleMale == null) {
        break missingId;
      }

      id = R.id.v_male_tag;
      android.view.View vMaleTag = ViewBindings.findChildViewById(rootView, id);
      if (vMaleTag == null) {
        break missingId;
      }

      id = R.id.iv_male_room;
      androidx.appcompat.widget.AppCompatImageView ivMaleRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleRoom == null) {
        break missingId;
      }

      id = R.id.tv_male_name;
      android.widget.TextView tvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleName == null) {
        break missingId;
      }

      id = R.id.iv_couple_diamond_static;
      androidx.appcompat.widget.AppCompatImageView ivCoupleDiamondStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleDiamondStatic == null) {
        break missingId;
      }

      id = R.id.iv_couple_diamond;
      com.opensource.svgaplayer.WenextSvgaView ivCoupleDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleDiamond == null) {
        break missingId;
      }

      id = R.id.tv_female_name;
      android.widget.TextView tvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleName == null) {
        break missingId;
      }

      id = R.id.iv_female_room;
      androidx.appcompat.widget.AppCompatImageView ivFemaleRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleRoom == null) {
        break missingId;
      }

      id = R.id.iv_couple_female;
      com.lanlatix.frame.image.view.NetworkImageView ivCoupleFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleFemale == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      android.widget.TextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven views are found; a root of another
      // type throws ClassCastException here.
      return new CustomerServiceBinding((android.widget.LinearLayout) rootView, tvRank, ivCoupleMale, vMaleTag, ivMaleRoom, tvMaleName, ivCoupleDiamondStatic, ivCoupleDiamond, tvFemaleName, ivFemaleRoom, ivCoupleFemale, tvRankScore);
    }
    // If tv_male_name were missing, id still holds its value here, and the message reads Missing
    // required view with ID: followed by package:id/tv_male_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
