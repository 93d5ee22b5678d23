/*
 * Binds a gender icon and an age text found under a given view. inflate adds the layout to the
 * caller's parent and binds that parent itself, which getRoot then returns. Unlike a root that is
 * cast to a layout class, the root is kept as a plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of layout_gender_age, whose children are inflated straight into the caller's parent: the gender icon and the age.
 */
public final class GenderAgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGender;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAge;

  private GenderAgeBinding(@NonNull View rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivGender, @NonNull androidx.appcompat.widget.AppCompatTextView tvAge) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderAgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to the non-null parent and returns the parent, so its
    // result is not needed and the parent is bound directly.
    inflater.inflate(R.layout.layout_gender_age, parent);
    return bind(parent);
  }

  @NonNull
  public static GenderAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gender;
      androidx.appcompat.widget.AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tv_age;
      androidx.appcompat.widget.AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // No cast: any View that holds both children is accepted as root.
      return new GenderAgeBinding(rootView, ivGender, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
