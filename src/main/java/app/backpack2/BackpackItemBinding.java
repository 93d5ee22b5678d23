/*
 * Holds typed references to the children of the layout_backpack_item layout, so callers reach each
 * view without repeated id lookups. inflate builds the layout and hands its root to bind. bind
 * finds all eleven required children by id and only then calls the private constructor, so every
 * field of a binding is set. If any child is absent, bind throws and no binding is made. The
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package app.backpack2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class BackpackItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnSend;

  @NonNull
  public final CommonButton btnUse;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clBottomBtn;

  @NonNull
  public final EffectPreviewView ivEffect;

  @NonNull
  public final WenextSvgaView ivLevel;

  @NonNull
  public final UserLevelView levelTagIc;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references rather than holding
   * children of its own.
   */
  @NonNull
  public final Group tagGroup;

  @NonNull
  public final AppCompatImageView tagIc;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final BaseTextView tvRemainTime;

  /**
   * Private, so instances come only from bind once every view has been found; the constructor
   * stores the references without checking them.
   */
  private BackpackItemBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnSend,
      @NonNull CommonButton btnUse, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clBottomBtn, @NonNull EffectPreviewView ivEffect,
      @NonNull WenextSvgaView ivLevel, @NonNull UserLevelView levelTagIc, @NonNull Group tagGroup,
      @NonNull AppCompatImageView tagIc, @NonNull AppCompatTextView tvNum,
      @NonNull BaseTextView tvRemainTime) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnUse = btnUse;
    this.clBg = clBg;
    this.clBottomBtn = clBottomBtn;
    this.ivEffect = ivEffect;
    this.ivLevel = ivLevel;
    this.levelTagIc = levelTagIc;
    this.tagGroup = tagGroup;
    this.tagIc = tagIc;
    this.tvNum = tvNum;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackpackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself; passing true would return parent instead.
    View root = inflater.inflate(R.layout.layout_backpack_item, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      // Lookups run in field order and stop at the first gap: if btn_send is found but btn_use is
      // not, the block breaks with id holding R.id.btn_use and the later views are never looked
      // up.
      CommonButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_use;
      CommonButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_bottom_btn;
      ConstraintLayout clBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBtn == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      EffectPreviewView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_level;
      WenextSvgaView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.level_tag_ic;
      UserLevelView levelTagIc = ViewBindings.findChildViewById(rootView, id);
      if (levelTagIc == null) {
        break missingId;
      }

      id = R.id.tag_group;
      Group tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tag_ic;
      AppCompatImageView tagIc = ViewBindings.findChildViewById(rootView, id);
      if (tagIc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      BaseTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BackpackItemBinding((ConstraintLayout) rootView, btnSend, btnUse, clBg,
          clBottomBtn, ivEffect, ivLevel, levelTagIc, tagGroup, tagIc, tvNum, tvRemainTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message shows the layout id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
