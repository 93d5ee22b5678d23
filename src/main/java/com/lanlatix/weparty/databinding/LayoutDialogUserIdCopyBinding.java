/*
 * Binds the LinearLayout root of layout_dialog_user_id_copy to its close icon and to the short id
 * and custom id texts, each with its copy button. It also binds the layout around the custom id.
 * inflate builds the tree, adds it to a parent only on request, and passes it to bind. bind looks
 * up the six children in order and throws with the first absent id's name, so a returned binding
 * always holds every view. rootView is public as well as returned by getRoot.
 */
package com.lanlatix.weparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of layout_dialog_user_id_copy: the short id and the custom (good) id, each with its copy button, and the close button.
 */
public final class LayoutDialogUserIdCopyBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView rawId;

  @NonNull
  public final android.widget.TextView btnCopyRawId;

  @NonNull
  public final android.widget.LinearLayout customIdLayout;

  @NonNull
  public final android.widget.TextView customId;

  @NonNull
  public final android.widget.TextView btnCopyCustomId;

  private LayoutDialogUserIdCopyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView rawId, @NonNull android.widget.TextView btnCopyRawId, @NonNull android.widget.LinearLayout customIdLayout, @NonNull android.widget.TextView customId, @NonNull android.widget.TextView btnCopyCustomId) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rawId = rawId;
    this.btnCopyRawId = btnCopyRawId;
    this.customIdLayout = customIdLayout;
    this.customId = customId;
    this.btnCopyCustomId = btnCopyCustomId;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUserIdCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUserIdCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below, and needs a
    // non-null parent when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_dialog_user_id_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUserIdCopyBinding bind(@NonNull View rootView) {
    int id;
    // Suppose raw_id is present but btn_copy_raw_id is absent. id still holds R.id.btn_copy_raw_id
    // at the break, so that name is reported and the three custom id lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.raw_id;
      android.widget.TextView rawId = ViewBindings.findChildViewById(rootView, id);
      if (rawId == null) {
        break missingId;
      }

      id = R.id.btn_copy_raw_id;
      android.widget.TextView btnCopyRawId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRawId == null) {
        break missingId;
      }

      id = R.id.custom_id_layout;
      android.widget.LinearLayout customIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (customIdLayout == null) {
        break missingId;
      }

      id = R.id.custom_id;
      android.widget.TextView customId = ViewBindings.findChildViewById(rootView, id);
      if (customId == null) {
        break missingId;
      }

      id = R.id.btn_copy_custom_id;
      android.widget.TextView btnCopyCustomId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCustomId == null) {
        break missingId;
      }

      // All six children were found by this point. The root must be a LinearLayout for the cast.
      return new LayoutDialogUserIdCopyBinding((android.widget.LinearLayout) rootView, ivClose, rawId, btnCopyRawId, customIdLayout, customId, btnCopyCustomId);
    }
    // The full package:type/entry name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
