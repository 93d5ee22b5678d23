/*
 * Gives typed access to the car section layout: a root ConstraintLayout, a decoration arrow, a
 * RecyclerView and a title text. Callers get an instance either from inflate, which inflates the
 * layout and then delegates to bind, or by passing an existing view to bind. Its structure matches
 * the avatar-frame binding, except that the list is found under rv_car.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.profile.R;

public final class CarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView decorationArrow;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final BaseTextView titleText;

  private CarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView decorationArrow, @NonNull RecyclerView carList,
      @NonNull BaseTextView titleText) {
    this.rootView = rootView;
    this.decorationArrow = decorationArrow;
    this.carList = carList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new view. Adding
    // the view to the parent happens on the next lines, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order arrow, list, title, and the first one that returns null ends
    // the block. The error message therefore reports exactly one id, even if several are missing.
    missingId: {
      id = R.id.decoration_right_arrow;
      AppCompatImageView decorationArrow = ViewBindings.findChildViewById(rootView, id);
      if (decorationArrow == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView carList = ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This constructor call is reached only when every lookup has returned a view, so none of
      // the final fields can be null.
      return new CarBinding((ConstraintLayout) rootView, decorationArrow, carList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
