/*
 * Wraps a layout whose root is itself a GameTextView, so the binding has no child fields and
 * getRoot returns that text view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.GameTextView;

public final class QuickTextItemBinding implements ViewBinding {
  @NonNull
  public final GameTextView rootView;

  private QuickTextItemBinding(@NonNull GameTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GameTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_zalvovo_quick_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTextItemBinding bind(@NonNull View rootView) {
    // bind performs no id lookups. It only rejects null explicitly and then casts, so a root of
    // any other type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuickTextItemBinding((GameTextView) rootView);
  }
}
