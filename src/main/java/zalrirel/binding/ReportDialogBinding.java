/*
 * Binds a report dialog layout: a FrameLayout root holding a scroll view, a title, cancel and
 * report texts, a help row with an icon and two texts, and a bottom view. It also holds two
 * parallel sections, reason and scene, each with a title layout, an icon, a text, a detail text
 * and a RecyclerView. There is no inflate, so the caller supplies the root. bind resolves eighteen
 * IDs in a fixed order and throws on the first one missing. contentFrame gets no lookup: it is the
 * root itself, so it and rootView refer to one object.
 */
package zalrirel.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.zalrirel.R;

public final class ReportDialogBinding implements ViewBinding {

  /**
   * Same object as contentFrame; both are filled from the root that bind receives.
   */
  @NonNull public final FrameLayout rootView;

  /**
   * Bound from R.id.btn_cancel but typed as a text view, so it is handled as an AppCompatTextView,
   * not a Button.
   */
  @NonNull public final AppCompatTextView cancelButton;

  @NonNull public final AppCompatTextView reportButton;

  @NonNull public final ConstraintLayout reasonTitleLayout;

  @NonNull public final ConstraintLayout sceneTitleLayout;

  /**
   * Holds the root again rather than a child, so layout changes through this field and through
   * rootView hit the same view.
   */
  @NonNull public final FrameLayout contentFrame;

  @NonNull public final AppCompatImageView reasonCollapseIcon;

  @NonNull public final AppCompatImageView sceneCollapseIcon;

  @NonNull public final AppCompatImageView helpToOfficialIcon;

  /**
   * Bound from R.id.rv_report_reason; the scene section's list below comes from rv_report_scene,
   * and the two must not be swapped.
   */
  @NonNull public final RecyclerView reasonList;

  @NonNull public final RecyclerView sceneList;

  @NonNull public final NestedScrollView contentScroll;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView reasonText;

  @NonNull public final AppCompatTextView reasonDetailText;

  @NonNull public final AppCompatTextView sceneText;

  @NonNull public final AppCompatTextView sceneDetailText;

  @NonNull public final AppCompatTextView helpNumText;

  @NonNull public final AppCompatTextView helpToOfficialText;

  /**
   * Kept as a plain View, so v_bottom may be any widget type.
   */
  @NonNull public final View bottomView;

  /**
   * Takes all twenty references by position. Nine parameters are AppCompatTextViews and several
   * other types repeat, so swapping two same-typed arguments still compiles but wires the wrong
   * views.
   */
  private ReportDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView reportButton,
      @NonNull ConstraintLayout reasonTitleLayout, @NonNull ConstraintLayout sceneTitleLayout,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView reasonCollapseIcon,
      @NonNull AppCompatImageView sceneCollapseIcon, @NonNull AppCompatImageView helpToOfficialIcon,
      @NonNull RecyclerView reasonList, @NonNull RecyclerView sceneList,
      @NonNull NestedScrollView contentScroll, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView reasonText, @NonNull AppCompatTextView reasonDetailText,
      @NonNull AppCompatTextView sceneText, @NonNull AppCompatTextView sceneDetailText,
      @NonNull AppCompatTextView helpNumText, @NonNull AppCompatTextView helpToOfficialText,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.reportButton = reportButton;
    this.reasonTitleLayout = reasonTitleLayout;
    this.sceneTitleLayout = sceneTitleLayout;
    this.contentFrame = contentFrame;
    this.reasonCollapseIcon = reasonCollapseIcon;
    this.sceneCollapseIcon = sceneCollapseIcon;
    this.helpToOfficialIcon = helpToOfficialIcon;
    this.reasonList = reasonList;
    this.sceneList = sceneList;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.reasonText = reasonText;
    this.reasonDetailText = reasonDetailText;
    this.sceneText = sceneText;
    this.sceneDetailText = sceneDetailText;
    this.helpNumText = helpNumText;
    this.helpToOfficialText = helpToOfficialText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error: with both btn_cancel and v_bottom absent, only btn_cancel
      // is reported, because the block is left at the first break.
      id = R.id.btn_cancel;
      AppCompatTextView cancelButton =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_report;
      AppCompatTextView reportButton =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.cl_report_reason_title;
      ConstraintLayout reasonTitleLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleLayout == null) {
        break missingId;
      }

      id = R.id.cl_report_scene_title;
      ConstraintLayout sceneTitleLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sceneTitleLayout == null) {
        break missingId;
      }

      // Runs after four successful lookups; a root that is not a FrameLayout throws
      // ClassCastException here, before any later missing ID can be reported.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.iv_report_reason_collapse;
      AppCompatImageView reasonCollapseIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reasonCollapseIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_scene_collapse;
      AppCompatImageView sceneCollapseIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sceneCollapseIcon == null) {
        break missingId;
      }

      // The help icon, number text and text are three separate lookups, so each of
      // iv_req_help_to_official, tv_req_help_num and tv_req_help_to_official must exist on its
      // own.
      id = R.id.iv_req_help_to_official;
      AppCompatImageView helpToOfficialIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpToOfficialIcon == null) {
        break missingId;
      }

      id = R.id.rv_report_reason;
      RecyclerView reasonList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.rv_report_scene;
      RecyclerView sceneList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sceneList == null) {
        break missingId;
      }

      id = R.id.sl_report_content;
      NestedScrollView contentScroll =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // Uses the plain ID title, which ReportChoiceBinding also looks up; here it must resolve to
      // an AppCompatTextView under this dialog's root.
      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_report_reason;
      AppCompatTextView reasonText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_report_reason_detail;
      AppCompatTextView reasonDetailText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonDetailText == null) {
        break missingId;
      }

      id = R.id.tv_report_scene;
      AppCompatTextView sceneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sceneText == null) {
        break missingId;
      }

      id = R.id.tv_report_scene_detail;
      AppCompatTextView sceneDetailText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sceneDetailText == null) {
        break missingId;
      }

      id = R.id.tv_req_help_num;
      AppCompatTextView helpNumText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpNumText == null) {
        break missingId;
      }

      id = R.id.tv_req_help_to_official;
      AppCompatTextView helpToOfficialText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpToOfficialText == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // No cast, so any view found under v_bottom passes; only its absence stops binding.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The root is cast again
      // and passed both as rootView and, through contentFrame, as the same object.
      return new ReportDialogBinding((FrameLayout) rootView, cancelButton, reportButton,
          reasonTitleLayout, sceneTitleLayout, contentFrame, reasonCollapseIcon, sceneCollapseIcon,
          helpToOfficialIcon, reasonList, sceneList, contentScroll, titleText, reasonText,
          reasonDetailText, sceneText, sceneDetailText, helpNumText, helpToOfficialText,
          bottomView);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
