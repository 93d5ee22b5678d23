/*
 * Holds typed references to one red packet grab record row: a name text and a coin text. inflate
 * builds the row and hands its root to bind. bind finds tv_grab_name and then tv_grab_coin, and
 * returns the binding only when both exist, otherwise throwing with the missing id's name.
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

/** Binds R.layout.item_red_packet_grab_record. */
public final class ItemRedPacketGrabRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView coinText;

  private ItemRedPacketGrabRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView coinText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketGrabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketGrabRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the row the parent's layout params
    // without adding it; with true it is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_packet_grab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketGrabRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_grab_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_grab_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the row layout must keep a LinearLayout root.
      return new ItemRedPacketGrabRecordBinding((LinearLayout) rootView, nameText, coinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
