/*
 * Gives typed access to an existing view tree holding a title, description, choice list and report
 * button on a ConstraintLayout root. Unlike the files that offer inflate, this binding has none,
 * so callers must obtain the root themselves and pass it to bind. bind checks btn_report, desc,
 * rv_choice and title in that order. It throws a NullPointerException naming the first one not
 * found.
 */
package zalrirel.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.choicelist.CommonChoiceListView;
import com.lanlatix.weparty.zalrirel.R;

public final class ReportChoiceBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_report; ReportDialogBinding uses the same ID name, but each bind only
   * searches under the root it is given.
   */
  @NonNull public final CommonButton reportButton;

  @NonNull public final AppCompatTextView descText;

  /**
   * Bound from R.id.rv_choice; the cast throws ClassCastException if that ID belongs to a view of
   * another class.
   */
  @NonNull public final CommonChoiceListView choiceList;

  @NonNull public final AppCompatTextView titleText;

  private ReportChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton reportButton, @NonNull AppCompatTextView descText,
      @NonNull CommonChoiceListView choiceList, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.reportButton = reportButton;
    this.descText = descText;
    this.choiceList = choiceList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_report;
      // Checked first, so a layout missing several children always reports btn_report if it is
      // among them.
      CommonButton reportButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.rv_choice;
      CommonChoiceListView choiceList =
          (CommonChoiceListView) ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong type is
      // noticed.
      return new ReportChoiceBinding((ConstraintLayout) rootView, reportButton, descText,
          choiceList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
