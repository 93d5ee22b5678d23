/*
 * Binds a view tree that the caller has already inflated, holding a loading animation view and a
 * text view; this class has no inflate factory. bind resolves both children by id and returns a
 * binding only when both are found.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class LoadingTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WenextSvgaView loadingIv;

  @NonNull
  public final AppCompatTextView text;

  private LoadingTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull WenextSvgaView loadingIv, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.loadingIv = loadingIv;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTextBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.loading_iv;
      // The loading view is looked up first, so a layout missing both children reports loading_iv.
      WenextSvgaView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LoadingTextBinding((ConstraintLayout) rootView, loadingIv, text);
    }
    // id still holds the last id tried, so the message names the first missing view; with
    // loading_iv present but text absent, it names the text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
