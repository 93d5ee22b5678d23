/*
 * Wraps the play-switch panel's views. bind finds ten required children of an inflated root by ID
 * and builds a holder that exposes the root twice, as rootView and as rootCl. Lookups run in a
 * fixed order, and the first missing view ends the search with an exception naming its ID.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class PlaySwitchPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPlaySwitch;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final QMUIFloatLayout emotionLayout;

  @NonNull
  public final AppCompatImageView ivPlaySwitch;

  @NonNull
  public final AppCompatImageView ivTitleBg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTitleTop;

  @NonNull
  public final View vTopSpace;

  private PlaySwitchPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPlaySwitch,
      @NonNull ConstraintLayout rootCl, @NonNull AppCompatImageView closeIv,
      @NonNull QMUIFloatLayout emotionLayout, @NonNull AppCompatImageView ivPlaySwitch,
      @NonNull AppCompatImageView ivTitleBg, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBg, @NonNull View vTitleTop, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPlaySwitch = clPlaySwitch;
    this.rootCl = rootCl;
    this.closeIv = closeIv;
    this.emotionLayout = emotionLayout;
    this.ivPlaySwitch = ivPlaySwitch;
    this.ivTitleBg = ivTitleBg;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vTitleTop = vTitleTop;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySwitchPanelBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the single error path below report which view was absent.
    // The cast root is the only field not filled by a lookup.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_play_switch;
      ConstraintLayout clPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (clPlaySwitch == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException once cl_content and cl_play_switch are found, before close_iv or any
      // later view is checked.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_play_switch;
      AppCompatImageView ivPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySwitch == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      AppCompatImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // The field emotionLayout is filled from the rv_emotion ID and must be a QMUIFloatLayout.
      // The generic lookup returns whatever type is asked for, so a view of another type fails at
      // this assignment with ClassCastException.
      id = R.id.rv_emotion;
      QMUIFloatLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_title_top;
      View vTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTop == null) {
        break missingId;
      }

      // v_top_space is the last check. Only when all ten lookups succeed does control reach the
      // constructor; otherwise it leaves the block with id set to the failing ID.
      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // The root is cast again here for rootView. rootCl was already cast above, so both fields
      // hold the same ConstraintLayout.
      return new PlaySwitchPanelBinding((ConstraintLayout) rootView, clContent, clPlaySwitch,
          rootCl, closeIv, emotionLayout, ivPlaySwitch, ivTitleBg, tvTitle, vBg, vTitleTop,
          vTopSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
