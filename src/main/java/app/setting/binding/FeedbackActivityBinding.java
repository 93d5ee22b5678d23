/*
 * Gives typed access to the feedback screen's views under a ConstraintLayout root: two text
 * inputs, a photo list, a submit button, a top bar, three spacer views and eleven text labels. The
 * inflate overloads inflate the layout and forward to bind. bind resolves all nineteen children by
 * id in a fixed order and passes them to the private constructor. One absent view stops
 * construction with a NullPointerException naming its id. The fields are final and set only in the
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;

public final class FeedbackActivityBinding implements ViewBinding {
  /**
   * The same object that bind received as rootView; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonButton btnComplete;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etProblemDesc;

  @NonNull
  public final RecyclerView photoRv;

  /**
   * Typed only as View, like the other two spacers, so any widget class under this id satisfies
   * the binding.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvAppError;

  @NonNull
  public final AppCompatTextView tvAppeal;

  @NonNull
  public final AppCompatTextView tvChooseTypeTitle;

  @NonNull
  public final AppCompatTextView tvContactOptional;

  @NonNull
  public final AppCompatTextView tvContactTitle;

  @NonNull
  public final AppCompatTextView tvProblemDesTitle;

  @NonNull
  public final AppCompatTextView tvProblemDescNum;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvSuggestion;

  @NonNull
  public final AppCompatTextView tvUploadPhotoOptional;

  @NonNull
  public final AppCompatTextView tvUploadPhotoTitle;

  /**
   * Private, so instances come only from bind, which supplies only non-null views. The parameter
   * order must match the argument order of the call at the end of bind. Most parameters share the
   * AppCompatTextView type, so two swapped arguments would still compile and only show up as wrong
   * labels at runtime.
   */
  private FeedbackActivityBinding(@NonNull ConstraintLayout root, @NonNull CommonButton btnComplete,
      @NonNull EditText etContact, @NonNull EditText etProblemDesc, @NonNull RecyclerView photoRv,
      @NonNull View space1, @NonNull View space2, @NonNull View space3, @NonNull CommonTopBar topBar,
      @NonNull AppCompatTextView tvAppError, @NonNull AppCompatTextView tvAppeal,
      @NonNull AppCompatTextView tvChooseTypeTitle, @NonNull AppCompatTextView tvContactOptional,
      @NonNull AppCompatTextView tvContactTitle, @NonNull AppCompatTextView tvProblemDesTitle,
      @NonNull AppCompatTextView tvProblemDescNum, @NonNull AppCompatTextView tvRecharge,
      @NonNull AppCompatTextView tvSuggestion, @NonNull AppCompatTextView tvUploadPhotoOptional,
      @NonNull AppCompatTextView tvUploadPhotoTitle) {
    this.root = root;
    this.btnComplete = btnComplete;
    this.etContact = etContact;
    this.etProblemDesc = etProblemDesc;
    this.photoRv = photoRv;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.topBar = topBar;
    this.tvAppError = tvAppError;
    this.tvAppeal = tvAppeal;
    this.tvChooseTypeTitle = tvChooseTypeTitle;
    this.tvContactOptional = tvContactOptional;
    this.tvContactTitle = tvContactTitle;
    this.tvProblemDesTitle = tvProblemDesTitle;
    this.tvProblemDescNum = tvProblemDescNum;
    this.tvRecharge = tvRecharge;
    this.tvSuggestion = tvSuggestion;
    this.tvUploadPhotoOptional = tvUploadPhotoOptional;
    this.tvUploadPhotoTitle = tvUploadPhotoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater: the view is first inflated
    // detached, with layout params derived from parent when one is given.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // addView keeps the layout params set during inflation; this requires a non-null parent
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported when several views are missing: with both
    // et_contact and tv_recharge absent, only et_contact is named, because its lookup comes first.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.btn_complete;
      // A view of an unrelated class under this id makes the cast throw ClassCastException rather
      // than the missing-view exception.
      CommonButton btnComplete = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_problem_desc;
      EditText etProblemDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProblemDesc == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.space_1;
      // The spacer lookups skip the cast, so here only absence can fail, never the widget type.
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_app_error;
      // Every remaining lookup casts to AppCompatTextView, so each of these ids must belong to a
      // view of that class or a subclass.
      AppCompatTextView tvAppError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppError == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      AppCompatTextView tvAppeal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_choose_type_title;
      AppCompatTextView tvChooseTypeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_optional;
      AppCompatTextView tvContactOptional = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactOptional == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      AppCompatTextView tvContactTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_problem_des_title;
      AppCompatTextView tvProblemDesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_problem_desc_num;
      AppCompatTextView tvProblemDescNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      AppCompatTextView tvRecharge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      AppCompatTextView tvSuggestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo_optional;
      AppCompatTextView tvUploadPhotoOptional = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhotoOptional == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo_title;
      AppCompatTextView tvUploadPhotoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhotoTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast is the last check and
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FeedbackActivityBinding((ConstraintLayout) rootView, btnComplete, etContact,
          etProblemDesc, photoRv, space1, space2, space3, topBar, tvAppError, tvAppeal,
          tvChooseTypeTitle, tvContactOptional, tvContactTitle, tvProblemDesTitle, tvProblemDescNum,
          tvRecharge, tvSuggestion, tvUploadPhotoOptional, tvUploadPhotoTitle);
    }
    // getResourceName turns the int id into its readable resource name, so the failure points at
    // the layout entry; if tv_problem_desc_num was the first absent view, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
