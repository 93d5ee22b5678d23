/*
 * Binds the three buttons of dialog_edit_profile. inflate creates the layout and bind looks up
 * each button by id, checking them one by one in order. A missing button stops the lookup and
 * raises an exception that names it. The root must be a LinearLayoutCompat for the cast to hold.
 */
package com.lanlatix.weparty.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.profile.R;

/**
 * Holds the views of dialog_edit_profile.
 */
public final class DialogEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnEditProfile;

  @NonNull
  public final AppCompatTextView btnEditTitle;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Only inflate and bind create instances, after every view has been found.
   */
  private DialogEditProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnEditProfile, @NonNull AppCompatTextView btnEditTitle,
      @NonNull AppCompatTextView btnCancel) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnEditTitle = btnEditTitle;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_edit_profile, parent, false);
    // The parent must be non-null when attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, which the code after the
    // block names.
    missingId: {
      id = R.id.btn_edit_profile;
      AppCompatTextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_edit_title;
      AppCompatTextView btnEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogEditProfileBinding((LinearLayoutCompat) rootView, btnEditProfile,
          btnEditTitle, btnCancel);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
