/*
 * Binds a layout_sensitive_word_item row that shows one word beside a remove text, both
 * AppCompatTextViews under a ConstraintLayout root. inflate creates the row and passes it to bind.
 * bind resolves tv_remove first and tv_word second, then either returns the finished binding or
 * throws, naming the first ID not found.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.setting.R;

public final class SensitiveWordItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Bound from R.id.tv_remove.
   */
  @NonNull public final AppCompatTextView removeText;

  /**
   * Bound from R.id.tv_word.
   */
  @NonNull public final AppCompatTextView wordText;

  private SensitiveWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView removeText, @NonNull AppCompatTextView wordText) {
    this.rootView = rootView;
    this.removeText = removeText;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitiveWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; a true attachToParent with a
    // null parent makes the next step throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_sensitive_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitiveWordItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_remove;
      AppCompatTextView removeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.tv_word;
      // Reached only when tv_remove was found, so if both views are missing the exception names
      // tv_remove, not tv_word.
      AppCompatTextView wordText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root then throws
      // ClassCastException.
      return new SensitiveWordItemBinding((ConstraintLayout) rootView, removeText, wordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
