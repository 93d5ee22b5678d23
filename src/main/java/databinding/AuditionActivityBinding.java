/*
 * Binds the audition screen under a LinearLayout root: a top bar, two section containers, lyrics,
 * status and contributions texts, an included record-progress layout, a record button, two player
 * rows, an agreement check box, terms text, a submit button and an end section. inflate feeds
 * bind, which resolves the fourteen children in order and binds the three included layouts through
 * their own bind methods as soon as each container is found. The two rows share
 * AuditionPlayerRowBinding, so each row's inner lookups are scoped to its own container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;



/**
 * Instances come only from bind; the private constructor takes each view after it has been found.
 */
public final class AuditionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final TextView lyricsText;

  /**
   * Binding for the included record_progress_container layout, built by
   * AuditionRecordProgressBinding.bind.
   */
  @NonNull
  public final AuditionRecordProgressBinding recordProgressContainer;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final TextView recordStatusText;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final TextView contributionsText;

  /**
   * firstRow and secondRow are separate AuditionPlayerRowBinding instances, each holding its own
   * play button, progress view, duration text and reset button.
   */
  @NonNull
  public final AuditionPlayerRowBinding firstRow;

  @NonNull
  public final AuditionPlayerRowBinding secondRow;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout endSection;

  private AuditionActivityBinding(@NonNull LinearLayout rootView, @NonNull CommonTopBar topBar, @NonNull LinearLayout sectionOne, @NonNull TextView lyricsText, @NonNull AuditionRecordProgressBinding recordProgressContainer, @NonNull ImageView recordButton, @NonNull TextView recordStatusText, @NonNull LinearLayout sectionTwo, @NonNull TextView contributionsText, @NonNull AuditionPlayerRowBinding firstRow, @NonNull AuditionPlayerRowBinding secondRow, @NonNull CheckBox agreementCheck, @NonNull TextView termsText, @NonNull TextView submitButton, @NonNull LinearLayout endSection) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.sectionOne = sectionOne;
    this.lyricsText = lyricsText;
    this.recordProgressContainer = recordProgressContainer;
    this.recordButton = recordButton;
    this.recordStatusText = recordStatusText;
    this.sectionTwo = sectionTwo;
    this.contributionsText = contributionsText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.agreementCheck = agreementCheck;
    this.termsText = termsText;
    this.submitButton = submitButton;
    this.endSection = endSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.audition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditionActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the throw after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.section_one;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.lyrics_text;
      TextView lyricsText = ViewBindings.findChildViewById(rootView, id);
      if (lyricsText == null) {
        break missingId;
      }

      id = R.id.record_progress_container;
      // Only the container is checked here; its inner views are resolved by
      // AuditionRecordProgressBinding.bind next, and a failure there leaves this method before
      // record_button is looked up.
      View recordProgressContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (recordProgressContainer_ == null) {
        break missingId;
      }
      AuditionRecordProgressBinding recordProgressContainer = AuditionRecordProgressBinding.bind(recordProgressContainer_);

      id = R.id.record_button;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_status_text;
      TextView recordStatusText = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusText == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.contributions_text;
      TextView contributionsText = ViewBindings.findChildViewById(rootView, id);
      if (contributionsText == null) {
        break missingId;
      }

      id = R.id.first_row;
      // The same row layout appears twice; finding first_row and second_row first and binding each
      // separately keeps the rows' shared child IDs from resolving to the wrong row.
      View firstRow_ = ViewBindings.findChildViewById(rootView, id);
      if (firstRow_ == null) {
        break missingId;
      }
      AuditionPlayerRowBinding firstRow = AuditionPlayerRowBinding.bind(firstRow_);

      id = R.id.second_row;
      View secondRow_ = ViewBindings.findChildViewById(rootView, id);
      if (secondRow_ == null) {
        break missingId;
      }
      AuditionPlayerRowBinding secondRow = AuditionPlayerRowBinding.bind(secondRow_);

      id = R.id.agreement_check;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.end_section;
      LinearLayout endSection = ViewBindings.findChildViewById(rootView, id);
      if (endSection == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must be a LinearLayout or this
      // cast throws.
      return new AuditionActivityBinding((LinearLayout) rootView, topBar, sectionOne, lyricsText, recordProgressContainer, recordButton, recordStatusText, sectionTwo, contributionsText, firstRow, secondRow, agreementCheck, termsText, submitButton, endSection);
    }
    // id still holds the failing lookup; for example a missing terms_text makes the message end in
    // id/terms_text, and submit_button and end_section are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
