/*
 * Holds typed references to the send red packet dialog's coin and people containers and its
 * history and send buttons. inflate creates the layout and hands its root to bind, which resolves
 * the four ids in order and builds the binding once all are found. Any miss ends the lookup at
 * once and throws with the resource name of that id. A root that is not a LinearLayout fails at
 * the cast instead.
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

/** Binds R.layout.dialog_send_red_packet. */
public final class DialogSendRedPacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinsContainer;

  @NonNull
  public final LinearLayout peopleContainer;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView sendButton;

  private DialogSendRedPacketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coinsContainer, @NonNull LinearLayout peopleContainer, @NonNull TextView historyButton, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.coinsContainer = coinsContainer;
    this.peopleContainer = peopleContainer;
    this.historyButton = historyButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: ll_coins fills coinsContainer, ll_people fills
      // peopleContainer, tv_history fills historyButton and tv_send fills sendButton, so a renamed
      // id must be changed in these lookups.
      id = R.id.ll_coins;
      LinearLayout coinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinsContainer == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout peopleContainer = ViewBindings.findChildViewById(rootView, id);
      if (peopleContainer == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.tv_send;
      // The send button is looked up last, so it is only checked once the two containers and the
      // history button have all been found.
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new DialogSendRedPacketBinding((LinearLayout) rootView, coinsContainer, peopleContainer, historyButton, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
