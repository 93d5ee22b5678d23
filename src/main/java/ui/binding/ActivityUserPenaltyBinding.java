/*
 * Holds typed references to the sixteen views of the activity_user_penalty layout: a
 * ConstraintLayout root plus fifteen required children. inflate() builds the layout and hands its
 * root to bind(). bind() looks up each child by id and stops at the first id it cannot find. The
 * fields are final and set once in the private constructor, so a binding either has every view or
 * is never created.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.commonui.widget.upload.UploadFileAddView;
import com.lanlatix.weparty.superadmin.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserPenaltyBinding implements ViewBinding {
  /**
   * The view handed to bind(), cast to ConstraintLayout; getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton completeButton;

  /**
   * divideSpace1 to divideSpace3 are held as plain View, so no subtype is assumed for them.
   */
  @NonNull
  public final View divideSpace1;

  @NonNull
  public final View divideSpace2;

  @NonNull
  public final View divideSpace3;

  /**
   * evidencePictures and evidenceVideos share the type UploadFileAddView, so only their ids,
   * evidence_pictures and evidence_videos, tell them apart.
   */
  @NonNull
  public final UploadFileAddView evidencePictures;

  @NonNull
  public final UploadFileAddView evidenceVideos;

  @NonNull
  public final AppCompatTextView pictureEvidenceTitle;

  @NonNull
  public final RecyclerView punishmentOperationCheckList;

  @NonNull
  public final AppCompatTextView punishmentOperationTitle;

  @NonNull
  public final RecyclerView punishmentReasonGridView;

  @NonNull
  public final AppCompatTextView punishmentReasonTitle;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatEditText userIdEt;

  @NonNull
  public final AppCompatTextView userIdTitle;

  @NonNull
  public final AppCompatTextView videoEvidenceTitle;

  private ActivityUserPenaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton completeButton, @NonNull View divideSpace1,
      @NonNull View divideSpace2, @NonNull View divideSpace3,
      @NonNull UploadFileAddView evidencePictures, @NonNull UploadFileAddView evidenceVideos,
      @NonNull AppCompatTextView pictureEvidenceTitle,
      @NonNull RecyclerView punishmentOperationCheckList,
      @NonNull AppCompatTextView punishmentOperationTitle,
      @NonNull RecyclerView punishmentReasonGridView,
      @NonNull AppCompatTextView punishmentReasonTitle, @NonNull CommonTopBar topBar,
      @NonNull AppCompatEditText userIdEt, @NonNull AppCompatTextView userIdTitle,
      @NonNull AppCompatTextView videoEvidenceTitle) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.divideSpace1 = divideSpace1;
    this.divideSpace2 = divideSpace2;
    this.divideSpace3 = divideSpace3;
    this.evidencePictures = evidencePictures;
    this.evidenceVideos = evidenceVideos;
    this.pictureEvidenceTitle = pictureEvidenceTitle;
    this.punishmentOperationCheckList = punishmentOperationCheckList;
    this.punishmentOperationTitle = punishmentOperationTitle;
    this.punishmentReasonGridView = punishmentReasonGridView;
    this.punishmentReasonTitle = punishmentReasonTitle;
    this.topBar = topBar;
    this.userIdEt = userIdEt;
    this.userIdTitle = userIdTitle;
    this.videoEvidenceTitle = videoEvidenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not apply the root's layout parameters from XML. Use the
   * three-argument form with a parent when those parameters matter.
   */
  @NonNull
  public static ActivityUserPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflate would otherwise return the parent
    // instead of the new root, and bind() needs the root.
    View root = inflater.inflate(R.layout.activity_user_penalty, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but when attachToParent is true a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPenaltyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves the block and skips the return, landing on the error path below. Reaching
    // the end of the block is the only way to build a binding.
    missingId: {
      id = R.id.complete_btn;
      // ViewBindings.findChildViewById searches inside rootView's children, so rootView's own id
      // is never matched.
      CommonButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.divide_space_1;
      View divideSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (divideSpace1 == null) {
        break missingId;
      }

      id = R.id.divide_space_2;
      View divideSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (divideSpace2 == null) {
        break missingId;
      }

      id = R.id.divide_space_3;
      View divideSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (divideSpace3 == null) {
        break missingId;
      }

      id = R.id.evidence_pictures;
      UploadFileAddView evidencePictures = ViewBindings.findChildViewById(rootView, id);
      if (evidencePictures == null) {
        break missingId;
      }

      id = R.id.evidence_videos;
      UploadFileAddView evidenceVideos = ViewBindings.findChildViewById(rootView, id);
      if (evidenceVideos == null) {
        break missingId;
      }

      id = R.id.picture_evidence_title;
      AppCompatTextView pictureEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureEvidenceTitle == null) {
        break missingId;
      }

      id = R.id.punishment_operation_check_list;
      RecyclerView punishmentOperationCheckList = ViewBindings.findChildViewById(rootView, id);
      if (punishmentOperationCheckList == null) {
        break missingId;
      }

      id = R.id.punishment_operation_title;
      AppCompatTextView punishmentOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (punishmentOperationTitle == null) {
        break missingId;
      }

      id = R.id.punishment_reason_grid_view;
      RecyclerView punishmentReasonGridView = ViewBindings.findChildViewById(rootView, id);
      if (punishmentReasonGridView == null) {
        break missingId;
      }

      id = R.id.punishment_reason_title;
      AppCompatTextView punishmentReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (punishmentReasonTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.user_id_et;
      AppCompatEditText userIdEt = ViewBindings.findChildViewById(rootView, id);
      if (userIdEt == null) {
        break missingId;
      }

      id = R.id.user_id_title;
      AppCompatTextView userIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (userIdTitle == null) {
        break missingId;
      }

      id = R.id.video_evidence_title;
      AppCompatTextView videoEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoEvidenceTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityUserPenaltyBinding((ConstraintLayout) rootView, completeButton,
          divideSpace1, divideSpace2, divideSpace3, evidencePictures, evidenceVideos,
          pictureEvidenceTitle, punishmentOperationCheckList, punishmentOperationTitle,
          punishmentReasonGridView, punishmentReasonTitle, topBar, userIdEt, userIdTitle,
          videoEvidenceTitle);
    }
    // Example: if only user_id_et is absent, the first twelve lookups pass, id is R.id.user_id_et,
    // and the message ends with its full resource name in the form package:id/user_id_et.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
