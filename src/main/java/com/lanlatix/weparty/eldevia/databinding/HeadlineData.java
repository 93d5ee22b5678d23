/*
 * Binds one row of the item_eldevia_upload_record layout: a LinearLayout with songName and
 * statusText TextViews and a statusIcon ImageView. inflate creates the row and calls bind. bind
 * checks the three child ids in order and stops with an exception at the first one that is absent.
 */
package com.lanlatix.weparty.eldevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * The three child views are found once in bind and kept, so code using this binding does no view
 * lookups of its own.
 */
public final class HeadlineData implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  private HeadlineData(@NonNull LinearLayout rootView, @NonNull TextView songName, @NonNull TextView statusText, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.songName = songName;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineData inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineData inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a list adapter add the row itself. Passing true requires a
    // non-null parent, because it is added by hand below.
    View root = inflater.inflate(R.layout.item_eldevia_upload_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineData bind(@NonNull View rootView) {
    int id;
    // The breaks leave id set to the first child that was not found. The code after the block
    // turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout. Any other root fails the cast.
      return new HeadlineData((LinearLayout) rootView, songName, statusText, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
