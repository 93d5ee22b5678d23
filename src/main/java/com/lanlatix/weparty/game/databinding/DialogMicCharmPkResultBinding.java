/*
 * Holds typed references to the mic charm PK result dialog's title, result list and close button.
 * inflate creates the layout and passes its root to bind, which looks up the three children in
 * order and builds the binding only when each is found. The first missing id is turned into its
 * resource name and thrown as a NullPointerException. A layout edit that drops or renames one of
 * these ids therefore fails on the first bind.
 */
package com.lanlatix.weparty.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.dialog_mic_charm_pk_result. */
public final class DialogMicCharmPkResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView btnClose;

  private DialogMicCharmPkResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvResult, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvResult = rvResult;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicCharmPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicCharmPkResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on the root while leaving the
    // add to this method; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_mic_charm_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicCharmPkResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogMicCharmPkResultBinding((LinearLayout) rootView, tvTitle, rvResult, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
