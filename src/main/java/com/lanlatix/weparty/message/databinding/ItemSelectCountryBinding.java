/*
 * Binds the layout_chat_match_intent_select layout: a ConstraintLayout root with a remaining-times
 * text, two image choices, a close button and a confirm button. Both inflate overloads end in
 * bind. ActivityGarvaNixIntentSelectBinding and FragmentGarvaNixIntentSelectBinding also call bind
 * directly on their content_layout view. Any of the five ids that is missing makes bind throw
 * NullPointerException naming it.
 */
package com.lanlatix.weparty.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.message.R;

/** Binding of layout_chat_match_intent_select.xml: its root and the views the code reads. */
public final class ItemSelectCountryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which may be the root of an included layout rather than of an
   * inflated file.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView remainTimes;

  @NonNull
  public final ImageView femaleIv;

  @NonNull
  public final ImageView maleIv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  private ItemSelectCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView remainTimes, @NonNull ImageView femaleIv, @NonNull ImageView maleIv, @NonNull ImageView closeBtn, @NonNull TextView confirmBtn) {
    this.rootView = rootView;
    this.remainTimes = remainTimes;
    this.femaleIv = femaleIv;
    this.maleIv = maleIv;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; attaching is done by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_match_intent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break carries out the id of the first view that is
    // missing.
    missingId: {
      id = R.id.remain_times;
      TextView remainTimes = ViewBindings.findChildViewById(rootView, id);
      if (remainTimes == null) {
        break missingId;
      }

      id = R.id.female_iv;
      ImageView femaleIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleIv == null) {
        break missingId;
      }

      id = R.id.male_iv;
      ImageView maleIv = ViewBindings.findChildViewById(rootView, id);
      if (maleIv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This is the last check. If close_btn and confirm_btn are both absent, close_btn is
      // reported, because it comes first.
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which includes an
      // included root of another type.
      return new ItemSelectCountryBinding((ConstraintLayout) rootView, remainTimes, femaleIv, maleIv, closeBtn, confirmBtn);
    }
    // Reached only through a break; the id is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
