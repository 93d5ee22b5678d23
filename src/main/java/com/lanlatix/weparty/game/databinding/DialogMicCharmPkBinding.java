/*
 * Holds typed references to the views of the mic charm PK settings dialog: its title, a row for
 * duration choices, a remaining-time text, and start and end buttons. Both inflate overloads
 * create the layout and hand the root to bind. A caller that already has the root can call bind
 * directly. bind looks up each required child by id in a fixed order and builds the binding only
 * when all five are found; otherwise it throws, naming the first id it could not find.
 */
package com.lanlatix.weparty.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.dialog_mic_charm_pk. */
public final class DialogMicCharmPkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llDurations;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnEnd;

  private DialogMicCharmPkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout llDurations, @NonNull TextView tvRemaining, @NonNull TextView btnStart, @NonNull TextView btnEnd) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llDurations = llDurations;
    this.tvRemaining = tvRemaining;
    this.btnStart = btnStart;
    this.btnEnd = btnEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicCharmPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicCharmPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens in
    // the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mic_charm_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicCharmPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_durations;
      LinearLayout llDurations = ViewBindings.findChildViewById(rootView, id);
      if (llDurations == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_end;
      TextView btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogMicCharmPkBinding((LinearLayout) rootView, tvTitle, llDurations, tvRemaining, btnStart, btnEnd);
    }
    // Reached only through a break, so id still holds the failed lookup: if tv_title is found but
    // ll_durations is not, the message names ll_durations and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
