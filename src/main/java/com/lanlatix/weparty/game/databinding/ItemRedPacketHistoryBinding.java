/*
 * Holds typed references to one red packet history row, which has a single required child, its
 * coin text. inflate creates the row and passes the root to bind, which finds tv_history_coin and
 * casts the root to LinearLayout.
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

/** Binds R.layout.item_red_packet_history. */
public final class ItemRedPacketHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinText;

  private ItemRedPacketHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView coinText) {
    this.rootView = rootView;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row to parent right after inflating, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_red_packet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketHistoryBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always reports tv_history_coin, and the field is named
    // coinText rather than after the id.
    missingId: {
      id = R.id.tv_history_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      return new ItemRedPacketHistoryBinding((LinearLayout) rootView, coinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
