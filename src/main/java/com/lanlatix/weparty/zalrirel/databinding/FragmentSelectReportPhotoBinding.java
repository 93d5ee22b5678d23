/*
 * Binds the report photo fragment's root, photo choice list and submit button. bind looks up each
 * id in turn and throws, naming the first one that is missing.
 */
package com.lanlatix.weparty.zalrirel.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.choicelist.CommonImageChoiceListView;
import com.lanlatix.weparty.zalrirel.R;

/** Binds R.layout.fragment_select_report_photo: the reported user's photos to choose and the submit button. */
public final class FragmentSelectReportPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageChoiceListView choiceList;

  @NonNull
  public final CommonButton submitButton;

  private FragmentSelectReportPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull CommonImageChoiceListView choiceList, @NonNull CommonButton submitButton) {
    this.rootView = rootView;
    this.choiceList = choiceList;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectReportPhotoBinding bind(@NonNull View rootView) {
    // Keeps the id last looked up, so the throw below names the missing view.
    int id;
    missingId: {
      // The id rv_choice is bound to choiceList, and btn_submit to submitButton.
      id = R.id.rv_choice;
      CommonImageChoiceListView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CommonButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This is reached only when both views were found, and a root that isn't a ConstraintLayout
      // throws ClassCastException.
      return new FragmentSelectReportPhotoBinding((ConstraintLayout) rootView, choiceList, submitButton);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
