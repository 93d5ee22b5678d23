/*
 * Holds the evidence upload page's views. inflate inflates
 * R.layout.activity_upload_report_evidence unattached, adds it to the parent when asked, and hands
 * the root to bind. bind finds the two upload views and the submit button, or throws naming the
 * first one that is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.upload.UploadFileAddView;
import com.lanlatix.weparty.zalrirel.R;

/** Binds R.layout.activity_upload_report_evidence: the images and videos of a report and its submit button. */
public final class ActivityUploadReportEvidenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UploadFileAddView imageUpload;

  /**
   * Found under the id btn_submit, not under an id matching the field's name.
   */
  @NonNull
  public final CommonButton submitButton;

  @NonNull
  public final UploadFileAddView videoUpload;

  private ActivityUploadReportEvidenceBinding(@NonNull ConstraintLayout rootView, @NonNull UploadFileAddView imageUpload, @NonNull CommonButton submitButton, @NonNull UploadFileAddView videoUpload) {
    this.rootView = rootView;
    this.imageUpload = imageUpload;
    this.submitButton = submitButton;
    this.videoUpload = videoUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadReportEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadReportEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_upload_report_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadReportEvidenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image upload, submit button and video upload are looked up in that order; the first
      // null breaks out with its id left in id for the message.
      id = R.id.image_upload;
      UploadFileAddView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CommonButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.video_upload;
      UploadFileAddView videoUpload = ViewBindings.findChildViewById(rootView, id);
      if (videoUpload == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the layout's root type.
      return new ActivityUploadReportEvidenceBinding((ConstraintLayout) rootView, imageUpload, submitButton, videoUpload);
    }
    // A missing view ends in a NullPointerException instead of a null field, so any binding that
    // is built holds all three views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
