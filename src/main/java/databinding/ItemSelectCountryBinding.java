/*
 * Binds the item_select_country layout, whose only required child is the country name text view
 * inside a FrameLayout root. Both inflate overloads inflate detached, optionally add the view to
 * the parent, and pass it to bind. bind either builds the binding or throws a NullPointerException
 * with the resource name of the missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * Holds the views of item_select_country.
 */
public final class ItemSelectCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView countryName;

  private ItemSelectCountryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView countryName) {
    this.rootView = rootView;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here. The view is added below, and only when
    // asked, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // The labeled block lets a failed lookup jump past the return with id still holding the ID
    // just searched. The two lines after the block turn that ID into a resource name.
    missingId: {
      id = R.id.country_name;
      AppCompatTextView countryName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if item_select_country's root is not a
      // FrameLayout.
      return new ItemSelectCountryBinding((FrameLayout) rootView, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
