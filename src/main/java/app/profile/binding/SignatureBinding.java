/*
 * Binds a profile signature section. inflate builds layout_profile_signature, and bind maps four
 * required children into fields: an icon, a BaseTextView, a plain View with ID title_click_area
 * and an AppCompatTextView. The root must be a ConstraintLayout. Both paths end in bind, so
 * inflating and binding an existing view apply the same checks and throw the same exception for an
 * absent child.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.profile.R;

public final class SignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView signatureIcon;

  @NonNull
  public final BaseTextView signatureText;

  /**
   * Typed only as View, so any widget class placed under title_click_area satisfies the lookup.
   */
  @NonNull
  public final View titleClickArea;

  @NonNull
  public final AppCompatTextView signatureView;

  private SignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView signatureIcon, @NonNull BaseTextView signatureText,
      @NonNull View titleClickArea, @NonNull AppCompatTextView signatureView) {
    this.rootView = rootView;
    this.signatureIcon = signatureIcon;
    this.signatureText = signatureText;
    this.titleClickArea = titleClickArea;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done by addView below, so a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    // The order of checks is ic_signature, signature, title_click_area, tv_signature. A missing
    // ic_signature ends the search at once, and the error names it even if the others are absent
    // too.
    missingId: {
      id = R.id.ic_signature;
      AppCompatImageView signatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (signatureIcon == null) {
        break missingId;
      }

      id = R.id.signature;
      BaseTextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.title_click_area;
      View titleClickArea = ViewBindings.findChildViewById(rootView, id);
      if (titleClickArea == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      AppCompatTextView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      return new SignatureBinding((ConstraintLayout) rootView, signatureIcon, signatureText,
          titleClickArea, signatureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
