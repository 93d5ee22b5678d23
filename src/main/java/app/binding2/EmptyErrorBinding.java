/*
 * Binds the retry button, error image, and title and subtitle texts of the common empty/error
 * layout. The root is a plain View because inflate places the layout's views directly inside the
 * caller's parent and then binds that parent. bind can also be called on any view that already
 * contains these IDs.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

import java.util.Objects;

public final class EmptyErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CommonButton retryButton;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private EmptyErrorBinding(@NonNull View rootView, @NonNull CommonButton retryButton,
      @NonNull AppCompatImageView errorImage, @NonNull AppCompatTextView subTitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorImage = errorImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate overload attaches the inflated views to
    // parent, so the caller's container becomes the binding root.
    inflater.inflate(R.layout.layout_common_empty_error, parent);
    // Binding the parent rather than a new view makes getRoot return the same container the caller
    // passed in.
    return bind(parent);
  }

  @NonNull
  public static EmptyErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_empty_error;
      CommonButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.iv_error_empty;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_error_sub_title;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_empty_error_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // There is no cast, so any View can be the root, but a root that is not a ViewGroup has no
      // children and throws on btn_empty_error.
      return new EmptyErrorBinding(rootView, retryButton, errorImage, subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
