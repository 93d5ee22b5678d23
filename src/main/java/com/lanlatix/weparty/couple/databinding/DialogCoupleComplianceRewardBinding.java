/*
 * Inflates dialog_couple_compliance_reward and looks up five required child views by id, keeping
 * them in final fields for the dialog code. Both inflate overloads lead to bind. bind checks each
 * id in turn and either builds the binding or throws if a view is absent. The root view must be a
 * ConstraintLayout, since bind casts it.
 */
package com.lanlatix.weparty.couple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.couple.R;

/**
 * Holds the views of dialog_couple_compliance_reward: the weekly task's text, the row its rewards are added to, the rank button and the close button.
 */
public final class DialogCoupleComplianceRewardBinding implements ViewBinding {
  /**
   * The layout's root, reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final AppCompatTextView btnGoRank;

  private DialogCoupleComplianceRewardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDesc, @NonNull LinearLayout llMain, @NonNull AppCompatTextView btnGoRank) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.llMain = llMain;
    this.btnGoRank = btnGoRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoupleComplianceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoupleComplianceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the root is added to the parent at most once, here, when
    // asked.
    View root = inflater.inflate(R.layout.dialog_couple_compliance_reward, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoupleComplianceRewardBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the view that was
    // not found, for the message below.
    missingId: {
      id = R.id.iv_close;
      // The search covers the root's descendants; a view with this id but of another class fails
      // the cast with ClassCastException.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.btn_go_rank;
      AppCompatTextView btnGoRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGoRank == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new DialogCoupleComplianceRewardBinding((ConstraintLayout) rootView, ivClose, tvContent, tvDesc, llMain, btnGoRank);
    }
    // getResourceName gives the full "package:id/name" form of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
