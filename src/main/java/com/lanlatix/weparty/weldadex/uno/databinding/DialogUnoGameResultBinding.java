/*
 * Binds the UNO result dialog's root and nine child views. bind finds every id below the root and
 * throws on the first one that is absent. It then passes the found views, cast in one fixed order,
 * to the private constructor, and getRoot hands back the root.
 */
package com.lanlatix.weparty.weldadex.uno.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.weldadex.uno.R;
import com.tencent.qgame.animplayer.AnimView;

/** The UNO result dialog (dialog_uno_game_result): its title and header, the players' rows and the buttons. */
public final class DialogUnoGameResultBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AnimView avHeader;
  @NonNull public final ImageView ivAperture;
  @NonNull public final TextView tvTitle;
  @NonNull public final View btnRule;
  @NonNull public final View btnClose;
  @NonNull public final RecyclerView rvResults;
  @NonNull public final ConstraintLayout clButton;
  @NonNull public final TextView btnEnd;
  @NonNull public final TextView btnExit;

  private DialogUnoGameResultBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView avHeader,
      @NonNull ImageView ivAperture, @NonNull TextView tvTitle, @NonNull View btnRule, @NonNull View btnClose,
      @NonNull RecyclerView rvResults, @NonNull ConstraintLayout clButton, @NonNull TextView btnEnd,
      @NonNull TextView btnExit) {
    this.rootView = rootView;
    this.avHeader = avHeader;
    this.ivAperture = ivAperture;
    this.tvTitle = tvTitle;
    this.btnRule = btnRule;
    this.btnClose = btnClose;
    this.rvResults = rvResults;
    this.clButton = clButton;
    this.btnEnd = btnEnd;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnoGameResultBinding bind(@NonNull View rootView) {
    // Index i here pairs with the cast at views[i] below: rv_results, sixth in the list, is
    // views[5] and becomes rvResults. Keep the two lists in step when adding or moving a view.
    int[] ids = {R.id.av_header, R.id.iv_aperture, R.id.tv_title, R.id.btn_rule, R.id.btn_close,
        R.id.rv_results, R.id.cl_button, R.id.btn_end, R.id.btn_exit};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The message names the id that is absent, and nothing is built.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A root that isn't a ConstraintLayout, or a view of the wrong class, throws
    // ClassCastException. btnRule and btnClose accept any view class.
    return new DialogUnoGameResultBinding((ConstraintLayout) rootView, (AnimView) views[0], (ImageView) views[1],
        (TextView) views[2], views[3], views[4], (RecyclerView) views[5], (ConstraintLayout) views[6],
        (TextView) views[7], (TextView) views[8]);
  }
}
