/*
 * Holds typed references to the nineteen child views of the couple item layout plus its
 * ConstraintLayout root, so callers reach each view through a field instead of repeated id
 * lookups. inflate builds the layout from R.layout.layout_couple_item, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each child by id in a fixed order. It then
 * either builds the holder through the private constructor or throws, naming the first id it could
 * not find. Because the constructor is private and bind null-checks each lookup, every field of a
 * returned instance refers to a view found under that root.
 */
package couple.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.couple.R;
import com.lanlatix.weparty.couple.view.CoupleIntimacyExpView;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * getRoot is the one method ViewBinding requires; everything else here is fields and the two
 * static factories.
 */
public final class CoupleItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged, so this is the view to attach or display.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clBg, clCoupleName and clMyName are nested ConstraintLayouts found by id beneath the root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clCoupleName;

  @NonNull
  public final ConstraintLayout clMyName;

  @NonNull
  public final AvatarView coupleAvatar;

  @NonNull
  public final AppCompatImageView coupleAvatarFrame;

  @NonNull
  public final AppCompatTextView cpShowcase;

  @NonNull
  public final CoupleIntimacyExpView intimacyExp;

  @NonNull
  public final NetworkImageView ivBg;

  @NonNull
  public final NetworkImageView ivCoupleOnlineWave;

  @NonNull
  public final NetworkImageView ivGrade;

  /**
   * Unlike the neighbouring ivGrade and ivGradeTop fields, which are NetworkImageView, this one is
   * a WenextSvgaView, so code that treats the grade views alike must allow for the different
   * class.
   */
  @NonNull
  public final WenextSvgaView ivGradeSvga;

  @NonNull
  public final NetworkImageView ivGradeTop;

  @NonNull
  public final NetworkImageView ivOnlineWave;

  @NonNull
  public final AvatarView myAvatar;

  @NonNull
  public final AppCompatImageView myAvatarFrame;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AppCompatTextView tvCoupleName;

  @NonNull
  public final AppCompatTextView tvMyName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so bind is the only way to obtain an instance; the arguments are stored without
   * checks because bind has already rejected every null.
   */
  private CoupleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clCoupleName, @NonNull ConstraintLayout clMyName,
      @NonNull AvatarView coupleAvatar, @NonNull AppCompatImageView coupleAvatarFrame,
      @NonNull AppCompatTextView cpShowcase, @NonNull CoupleIntimacyExpView intimacyExp,
      @NonNull NetworkImageView ivBg, @NonNull NetworkImageView ivCoupleOnlineWave,
      @NonNull NetworkImageView ivGrade, @NonNull WenextSvgaView ivGradeSvga,
      @NonNull NetworkImageView ivGradeTop, @NonNull NetworkImageView ivOnlineWave,
      @NonNull AvatarView myAvatar, @NonNull AppCompatImageView myAvatarFrame,
      @NonNull WenextSvgaView svgaBg, @NonNull AppCompatTextView tvCoupleName,
      @NonNull AppCompatTextView tvMyName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clCoupleName = clCoupleName;
    this.clMyName = clMyName;
    this.coupleAvatar = coupleAvatar;
    this.coupleAvatarFrame = coupleAvatarFrame;
    this.cpShowcase = cpShowcase;
    this.intimacyExp = intimacyExp;
    this.ivBg = ivBg;
    this.ivCoupleOnlineWave = ivCoupleOnlineWave;
    this.ivGrade = ivGrade;
    this.ivGradeSvga = ivGradeSvga;
    this.ivGradeTop = ivGradeTop;
    this.ivOnlineWave = ivOnlineWave;
    this.myAvatar = myAvatar;
    this.myAvatarFrame = myAvatarFrame;
    this.svgaBg = svgaBg;
    this.tvCoupleName = tvCoupleName;
    this.tvMyName = tvMyName;
    this.tvTime = tvTime;
  }

  /**
   * Returns the stored root rather than looking anything up, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static CoupleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root while inflate
    // still returns the layout root itself rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_couple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, the exception from bind surfaces from this
    // call.
    return bind(root);
  }

  @NonNull
  public static CoupleItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; id keeps the one reported when a lookup fails.
    int id;
    // Any break jumps past the return to the code after this block, which throws; only a run where
    // all nineteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.cl_bg;
      // findChildViewById returns null when no descendant carries the id; the assignment to a
      // typed local casts the result, so a view of another class under this id throws
      // ClassCastException instead of breaking.
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // Example: if cl_bg is found but cl_couple_name is not, id is left holding
      // R.id.cl_couple_name, the break fires here, and the later lookups never run.
      id = R.id.cl_couple_name;
      ConstraintLayout clCoupleName = ViewBindings.findChildViewById(rootView, id);
      if (clCoupleName == null) {
        break missingId;
      }

      id = R.id.cl_my_name;
      ConstraintLayout clMyName = ViewBindings.findChildViewById(rootView, id);
      if (clMyName == null) {
        break missingId;
      }

      id = R.id.couple_avatar;
      AvatarView coupleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatar == null) {
        break missingId;
      }

      id = R.id.couple_avatar_frame;
      AppCompatImageView coupleAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarFrame == null) {
        break missingId;
      }

      id = R.id.cp_showcase;
      AppCompatTextView cpShowcase = ViewBindings.findChildViewById(rootView, id);
      if (cpShowcase == null) {
        break missingId;
      }

      id = R.id.intimacy_exp;
      CoupleIntimacyExpView intimacyExp = ViewBindings.findChildViewById(rootView, id);
      if (intimacyExp == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      NetworkImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_couple_online_wave;
      NetworkImageView ivCoupleOnlineWave = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleOnlineWave == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      NetworkImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_grade_svga;
      WenextSvgaView ivGradeSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeSvga == null) {
        break missingId;
      }

      id = R.id.iv_grade_top;
      NetworkImageView ivGradeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeTop == null) {
        break missingId;
      }

      id = R.id.iv_online_wave;
      NetworkImageView ivOnlineWave = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineWave == null) {
        break missingId;
      }

      id = R.id.my_avatar;
      AvatarView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.my_avatar_frame;
      AppCompatImageView myAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (myAvatarFrame == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_couple_name;
      AppCompatTextView tvCoupleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupleName == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      AppCompatTextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all child lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CoupleItemBinding((ConstraintLayout) rootView, clBg, clCoupleName, clMyName,
          coupleAvatar, coupleAvatarFrame, cpShowcase, intimacyExp, ivBg, ivCoupleOnlineWave,
          ivGrade, ivGradeSvga, ivGradeTop, ivOnlineWave, myAvatar, myAvatarFrame, svgaBg,
          tvCoupleName, tvMyName, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no partial binding; the missing view is reported as a
    // NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
