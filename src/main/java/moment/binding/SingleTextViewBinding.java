/*
 * Wraps a view that is itself a single AppCompatTextView and exposes it both as the root and as
 * textView.
 */
package moment.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SingleTextViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * Same object as rootView, since bind passes one view for both.
   */
  @NonNull
  public final AppCompatTextView textView;

  private SingleTextViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextViewBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast unchanged and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: a view of any other type fails here with ClassCastException.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new SingleTextViewBinding((AppCompatTextView) rootView, textView);
  }
}
