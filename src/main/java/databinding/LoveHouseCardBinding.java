/*
 * Inflates or wraps the love_house_card layout and hands out its twenty-eight child views as
 * typed, non-null fields, with the ConstraintLayout root reachable through getRoot. Both inflate
 * overloads end in bind, which searches the root for each id in the order the fields are declared;
 * the first id that yields no view ends the search and is turned into a NullPointerException
 * message. Only when every lookup succeeds does bind call the private constructor, so any instance
 * a caller holds has all fields set. Each binding is tied to the one root it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** The love house's card: the two users with their frames and the ring, the couple's days, love and blessings, the card's tip and its button. */
public final class LoveHouseCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so a layout whose top view is of another type fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a root that holds none of the expected ids reports iv_rank.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRank;

  @NonNull
  public final android.widget.LinearLayout clMid;

  /**
   * The left and right avatar pairs use separate ids, and bind requires all four views to be
   * present.
   */
  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseLeftAvatar;

  @NonNull
  public final com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseLeftAvatarFrame;

  @NonNull
  public final android.widget.TextView tvLeftName;

  /**
   * svRing and svRing1 are two distinct views with their own ids; changing one does not touch the
   * other.
   */
  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svRing;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivLevel;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseRightAvatar;

  @NonNull
  public final com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseRightAvatarFrame;

  @NonNull
  public final android.widget.LinearLayout clAfterMarried;

  /**
   * The fields ending in 1 are bound from their own ids, distinct from the unsuffixed ones above,
   * so the layout must contain both sets for bind to succeed.
   */
  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseLeftAvatar1;

  @NonNull
  public final com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseLeftAvatarFrame1;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svRing1;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseRightAvatar1;

  @NonNull
  public final com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseRightAvatarFrame1;

  @NonNull
  public final android.widget.LinearLayout clLoveHouseDayDesc;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.LinearLayout clIntimacyValueBlessing;

  @NonNull
  public final android.widget.TextView tvExp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBlessingValueBg;

  @NonNull
  public final android.widget.TextView tvBlessValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLoveHouseTipBg;

  @NonNull
  public final android.widget.TextView tvLoveHouseCoupleCardDesc;

  @NonNull
  public final android.widget.TextView tvLoveHouseMidText;

  /**
   * Bound with no cast in this class; if the view under count_down is not a CountDownView, the
   * generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final com.lanlatix.weparty.couple.countdown.CountDownView countDown;

  @NonNull
  public final android.widget.TextView tvBtn;

  /**
   * Last id checked in bind, so reaching it means the twenty-seven lookups before it all
   * succeeded.
   */
  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView bgIv;

  /**
   * Arguments are matched by position only; several neighbours share a type (tvLeftName and tvName
   * are both TextView), so swapped arguments would compile yet bind the wrong views, and bind
   * passes them in field order.
   */
  private LoveHouseCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivRank, @NonNull android.widget.LinearLayout clMid, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseLeftAvatar, @NonNull com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseLeftAvatarFrame, @NonNull android.widget.TextView tvLeftName, @NonNull com.opensource.svgaplayer.WenextSvgaView svRing, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivLevel, @NonNull android.widget.TextView tvName, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseRightAvatar, @NonNull com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseRightAvatarFrame, @NonNull android.widget.LinearLayout clAfterMarried, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseLeftAvatar1, @NonNull com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseLeftAvatarFrame1, @NonNull com.opensource.svgaplayer.WenextSvgaView svRing1, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseRightAvatar1, @NonNull com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseRightAvatarFrame1, @NonNull android.widget.LinearLayout clLoveHouseDayDesc, @NonNull android.widget.TextView tvDays, @NonNull android.widget.LinearLayout clIntimacyValueBlessing, @NonNull android.widget.TextView tvExp, @NonNull androidx.appcompat.widget.AppCompatImageView ivBlessingValueBg, @NonNull android.widget.TextView tvBlessValue, @NonNull androidx.appcompat.widget.AppCompatImageView ivLoveHouseTipBg, @NonNull android.widget.TextView tvLoveHouseCoupleCardDesc, @NonNull android.widget.TextView tvLoveHouseMidText, @NonNull com.lanlatix.weparty.couple.countdown.CountDownView countDown, @NonNull android.widget.TextView tvBtn, @NonNull com.opensource.svgaplayer.WenextSvgaView bgIv) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.clMid = clMid;
    this.ivLoveHouseLeftAvatar = ivLoveHouseLeftAvatar;
    this.svLoveHouseLeftAvatarFrame = svLoveHouseLeftAvatarFrame;
    this.tvLeftName = tvLeftName;
    this.svRing = svRing;
    this.ivLevel = ivLevel;
    this.tvName = tvName;
    this.ivLoveHouseRightAvatar = ivLoveHouseRightAvatar;
    this.svLoveHouseRightAvatarFrame = svLoveHouseRightAvatarFrame;
    this.clAfterMarried = clAfterMarried;
    this.ivLoveHouseLeftAvatar1 = ivLoveHouseLeftAvatar1;
    this.svLoveHouseLeftAvatarFrame1 = svLoveHouseLeftAvatarFrame1;
    this.svRing1 = svRing1;
    this.ivLoveHouseRightAvatar1 = ivLoveHouseRightAvatar1;
    this.svLoveHouseRightAvatarFrame1 = svLoveHouseRightAvatarFrame1;
    this.clLoveHouseDayDesc = clLoveHouseDayDesc;
    this.tvDays = tvDays;
    this.clIntimacyValueBlessing = clIntimacyValueBlessing;
    this.tvExp = tvExp;
    this.ivBlessingValueBg = ivBlessingValueBg;
    this.tvBlessValue = tvBlessValue;
    this.ivLoveHouseTipBg = ivLoveHouseTipBg;
    this.tvLoveHouseCoupleCardDesc = tvLoveHouseCoupleCardDesc;
    this.tvLoveHouseMidText = tvLoveHouseMidText;
    this.countDown = countDown;
    this.tvBtn = tvBtn;
    this.bgIv = bgIv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static LoveHouseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveHouseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the parent, when present, only a source of layout params for the root;
    // attaching is done separately so bind sees one consistent root either way.
    View root = inflater.inflate(R.layout.love_house_card, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from inflate or one the caller already has, such as a view inflated elsewhere
   * from this layout; the lookups search the views under rootView.
   */
  @NonNull
  public static LoveHouseCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; after a break it still holds the one
    // that was not found.
    int id;
    // Each break jumps past the return to the throw below; e.g. if iv_rank and cl_mid exist but
    // iv_love_house_left_avatar does not, the error names that id and no later ids are searched.
    missingId: {
      id = R.id.iv_rank;
      // findChildViewById is generic, so each assignment in this method is an implicit cast: a
      // view of the wrong type under this id throws ClassCastException instead of returning null.
      androidx.appcompat.widget.AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.cl_mid;
      android.widget.LinearLayout clMid = ViewBindings.findChildViewById(rootView, id);
      if (clMid == null) {
        break missingId;
      }

      id = R.id.iv_love_house_left_avatar;
      com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveHouseLeftAvatar == null) {
        break missingId;
      }

      id = R.id.sv_love_house_left_avatar_frame;
      com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseLeftAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (svLoveHouseLeftAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      android.widget.TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.sv_ring;
      com.opensource.svgaplayer.WenextSvgaView svRing = ViewBindings.findChildViewById(rootView, id);
      if (svRing == null) {
        break missingId;
      }

      id = R.id.iv_level;
      com.lanlatix.frame.image.view.NetworkImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_love_house_right_avatar;
      com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveHouseRightAvatar == null) {
        break missingId;
      }

      id = R.id.sv_love_house_right_avatar_frame;
      com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseRightAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (svLoveHouseRightAvatarFrame == null) {
        break missingId;
      }

      // From here the suffixed views are checked after clAfterMarried, so a missing
      // cl_after_married is reported ahead of any missing id ending in 1.
      id = R.id.cl_after_married;
      android.widget.LinearLayout clAfterMarried = ViewBindings.findChildViewById(rootView, id);
      if (clAfterMarried == null) {
        break missingId;
      }

      id = R.id.iv_love_house_left_avatar1;
      com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseLeftAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveHouseLeftAvatar1 == null) {
        break missingId;
      }

      id = R.id.sv_love_house_left_avatar_frame1;
      com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseLeftAvatarFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (svLoveHouseLeftAvatarFrame1 == null) {
        break missingId;
      }

      id = R.id.sv_ring1;
      com.opensource.svgaplayer.WenextSvgaView svRing1 = ViewBindings.findChildViewById(rootView, id);
      if (svRing1 == null) {
        break missingId;
      }

      id = R.id.iv_love_house_right_avatar1;
      com.lanlatix.frame.image.view.NetworkImageView ivLoveHouseRightAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveHouseRightAvatar1 == null) {
        break missingId;
      }

      id = R.id.sv_love_house_right_avatar_frame1;
      com.lanlatix.weparty.effect.AvatarFrameView svLoveHouseRightAvatarFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (svLoveHouseRightAvatarFrame1 == null) {
        break missingId;
      }

      // The day, blessing and tip views follow; their order here decides which id is reported when
      // more than one is missing.
      id = R.id.cl_love_house_day_desc;
      android.widget.LinearLayout clLoveHouseDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (clLoveHouseDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_days;
      android.widget.TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.cl_intimacy_value_blessing;
      android.widget.LinearLayout clIntimacyValueBlessing = ViewBindings.findChildViewById(rootView, id);
      if (clIntimacyValueBlessing == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      android.widget.TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.iv_blessing_value_bg;
      androidx.appcompat.widget.AppCompatImageView ivBlessingValueBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlessingValueBg == null) {
        break missingId;
      }

      id = R.id.tv_bless_value;
      android.widget.TextView tvBlessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessValue == null) {
        break missingId;
      }

      id = R.id.iv_love_house_tip_bg;
      androidx.appcompat.widget.AppCompatImageView ivLoveHouseTipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveHouseTipBg == null) {
        break missingId;
      }

      id = R.id.tv_love_house_couple_card_desc;
      android.widget.TextView tvLoveHouseCoupleCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveHouseCoupleCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_love_house_mid_text;
      android.widget.TextView tvLoveHouseMidText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveHouseMidText == null) {
        break missingId;
      }

      // Looked up like the other views; no type is checked beyond the implicit cast on assignment.
      id = R.id.count_down;
      com.lanlatix.weparty.couple.countdown.CountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      android.widget.TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      com.opensource.svgaplayer.WenextSvgaView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // Reached only when none of the twenty-eight lookups returned null; the root cast is the
      // last step that can still fail.
      return new LoveHouseCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivRank, clMid, ivLoveHouseLeftAvatar, svLoveHouseLeftAvatarFrame, tvLeftName, svRing, ivLevel, tvName, ivLoveHouseRightAvatar, svLoveHouseRightAvatarFrame, clAfterMarried, ivLoveHouseLeftAvatar1, svLoveHouseLeftAvatarFrame1, svRing1, ivLoveHouseRightAvatar1, svLoveHouseRightAvatarFrame1, clLoveHouseDayDesc, tvDays, clIntimacyValueBlessing, tvExp, ivBlessingValueBg, tvBlessValue, ivLoveHouseTipBg, tvLoveHouseCoupleCardDesc, tvLoveHouseMidText, countDown, tvBtn, bgIv);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing id's name, not returned as null, so
    // callers never receive a partly bound card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
