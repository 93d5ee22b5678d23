/*
 * Holds typed references to the nine named child views of the nameplate-obtained dialog's layout,
 * plus its ConstraintLayout root. bind looks the views up by id, one at a time. It either builds
 * the binding from all of them or throws an exception naming the first id it could not find. The
 * private constructor only stores what bind found.
 */
package com.lanlatix.weparty.nameplate.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.module.nameplate.view.NamePlateView;
import com.lanlatix.weparty.nameplate.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binds the views of R.layout.dialog_nameplate_achieve, the full-screen "nameplate obtained" dialog.
 */
public final class DialogNameplateAchieveBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once bind returns, because bind never constructs the binding
   * with a view missing.
   */
  @NonNull
  public final NamePlateView medalEffectView;

  @NonNull
  public final WenextSvgaView medalLevelTagView;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final TextView medalReputationValueText;

  @NonNull
  public final TextView medalSubDesc;

  @NonNull
  public final View viewClose;

  @NonNull
  public final WenextSvgaView viewLight;

  @NonNull
  public final View viewProfileWall;

  @NonNull
  public final WenextSvgaView viewTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order matches bind's
   * return statement.
   */
  private DialogNameplateAchieveBinding(@NonNull ConstraintLayout rootView, @NonNull NamePlateView medalEffectView, @NonNull WenextSvgaView medalLevelTagView, @NonNull TextView medalName, @NonNull TextView medalReputationValueText, @NonNull TextView medalSubDesc, @NonNull View viewClose, @NonNull WenextSvgaView viewLight, @NonNull View viewProfileWall, @NonNull WenextSvgaView viewTitle) {
    this.rootView = rootView;
    this.medalEffectView = medalEffectView;
    this.medalLevelTagView = medalLevelTagView;
    this.medalName = medalName;
    this.medalReputationValueText = medalReputationValueText;
    this.medalSubDesc = medalSubDesc;
    this.viewClose = viewClose;
    this.viewLight = viewLight;
    this.viewProfileWall = viewProfileWall;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameplateAchieveBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, and falling out of the block is the
    // failure path. Success returns from inside it.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if medal_name is
      // absent, the two views before it are found, id is left at R.id.medal_name, and nothing
      // after it is looked up.
      id = R.id.medal_effect_view;
      NamePlateView medalEffectView = ViewBindings.findChildViewById(rootView, id);
      if (medalEffectView == null) {
        break missingId;
      }

      id = R.id.medal_level_tag_view;
      WenextSvgaView medalLevelTagView = ViewBindings.findChildViewById(rootView, id);
      if (medalLevelTagView == null) {
        break missingId;
      }

      id = R.id.medal_name;
      TextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.medal_reputation_value_text;
      TextView medalReputationValueText = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationValueText == null) {
        break missingId;
      }

      id = R.id.medal_sub_desc;
      TextView medalSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (medalSubDesc == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_light;
      WenextSvgaView viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.view_profile_wall;
      View viewProfileWall = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileWall == null) {
        break missingId;
      }

      id = R.id.view_title;
      WenextSvgaView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new DialogNameplateAchieveBinding((ConstraintLayout) rootView, medalEffectView, medalLevelTagView, medalName, medalReputationValueText, medalSubDesc, viewClose, viewLight, viewProfileWall, viewTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id the
    // resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
