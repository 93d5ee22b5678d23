/*
 * Binds one country tab or picker entry so its flag and name views can be set directly. inflate
 * builds it detached and adds it to the parent only on request. bind looks up both children and
 * then fails if either is absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

/**
 * The views of layout_country_tab: a country tab (or a country in the picker) with its flag or
 * icon and its name, on a background that shows whether it is selected.
 */
public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final NetworkImageView countryIcon;

  @NonNull
  public final TextView countryName;

  private CountryItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull NetworkImageView countryIcon, @NonNull TextView countryName) {
    this.rootView = rootView;
    // container and rootView are the same object, so container exposes the root under a second
    // name with its concrete type.
    this.container = rootView;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_country_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    NetworkImageView countryIcon = ViewBindings.findChildViewById(rootView, R.id.country_icon);
    TextView countryName = ViewBindings.findChildViewById(rootView, R.id.country_name);
    // Both lookups run before this test, and the error names only the layout, not which of the two
    // views was absent.
    if (countryIcon == null || countryName == null) {
      throw new NullPointerException("Missing required view in layout_country_tab");
    }
    // The root is cast to LinearLayoutCompat, which the layout's top element must be.
    return new CountryItemBinding((LinearLayoutCompat) rootView, countryIcon, countryName);
  }
}
