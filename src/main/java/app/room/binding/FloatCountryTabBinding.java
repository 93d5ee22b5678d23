/*
 * Binds an already inflated view tree holding a TabLayout and a text view, and exposes both
 * through final fields. bind looks up btn_more and then country_tab_layout beneath the given root,
 * and builds the holder only if both exist. Otherwise it throws a NullPointerException naming the
 * first absent id. No inflate method is offered, so the caller must inflate the layout itself.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.google.android.material.tabs.TabLayout;

public final class FloatCountryTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final TabLayout countryTabLayout;

  private FloatCountryTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnMore,
      @NonNull TabLayout countryTabLayout) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.countryTabLayout = countryTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCountryTabBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_more;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.country_tab_layout;
      TabLayout countryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTabLayout == null) {
        break missingId;
      }

      // Because of the cast here, a root of any other type fails with ClassCastException even when
      // both children exist.
      return new FloatCountryTabBinding((ConstraintLayout) rootView, btnMore, countryTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
