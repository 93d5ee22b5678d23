/*
 * Binds the item_explore_room_list_country_tab layout, exposing two text views, a QMUIFloatLayout
 * and a plain View as typed final fields. inflate creates the tree unattached, optionally adds it
 * to parent, and always finishes through bind, which either returns the holder or throws for the
 * first absent child.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.room.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class CountryTabBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final QMUIFloatLayout flCountry;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewMoreMask;

  private CountryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMore, @NonNull QMUIFloatLayout flCountry,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewMoreMask) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.flCountry = flCountry;
    this.tvTitle = tvTitle;
    this.viewMoreMask = viewMoreMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the caller's attachToParent
    // choice is applied separately below.
    View root = inflater.inflate(R.layout.item_explore_room_list_country_tab, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_more;
      AppCompatTextView btnMore = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fl_country;
      QMUIFloatLayout flCountry = (QMUIFloatLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flCountry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_more_mask;
      // No cast here: viewMoreMask is kept as a plain View, so a view of any type with this ID is
      // accepted.
      View viewMoreMask = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewMoreMask == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new CountryTabBinding((ConstraintLayout) rootView, btnMore, flCountry, tvTitle,
          viewMoreMask);
    }
    // id holds the ID of the lookup that broke out, so the message names that view, e.g.
    // id/fl_country when the float layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
