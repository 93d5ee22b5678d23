/*
 * Binds the activity_welcome_msg_setting layout: a top bar, a ConstraintLayout, an edit text, a
 * button, three text views and a plain View. Two inflate overloads feed bind: the one-argument
 * form builds a tree with no parent, and the three-argument form can add the result to parent.
 * bind looks up eight children in a fixed order and throws for the first absent one, so a returned
 * holder always has every field set.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.room.R;

public final class WelcomeMsgSettingBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's root view; bind casts whatever view it receives to ConstraintLayout, so it must
   * be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final CommonButton saveBtn;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvInputCount;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, with all eight child views already checked for null.
   */
  private WelcomeMsgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull AppCompatEditText editText,
      @NonNull CommonButton saveBtn, @NonNull CommonTopBar topBar, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvInputCount, @NonNull AppCompatTextView tvTips,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.editText = editText;
    this.saveBtn = saveBtn;
    this.topBar = topBar;
    this.tvDesc = tvDesc;
    this.tvInputCount = tvInputCount;
    this.tvTips = tvTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params,
    // which suits a tree the caller places later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_msg_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeMsgSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves the block with id set to the failed lookup's ID and skips construction.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // If the view with this ID is not an AppCompatEditText, the cast throws ClassCastException
      // rather than the missing-view error.
      AppCompatEditText editText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CommonButton saveBtn = (CommonButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      AppCompatTextView tvInputCount =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is kept as a plain View, so a view of any type with this ID passes.
      View vLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new WelcomeMsgSettingBinding((ConstraintLayout) rootView, clInput, editText, saveBtn,
          topBar, tvDesc, tvInputCount, tvTips, vLine);
    }
    // For example, if tv_tips is absent while the first six lookups succeed, id holds R.id.tv_tips
    // and the message ends with id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
