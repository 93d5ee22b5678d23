/*
 * Binds one row of a language list: a selected-state icon, a content label and a split view inside
 * a rounded layout. Only the three-argument inflate exists, so every caller must pass a parent
 * argument, possibly null. inflate forwards to bind. bind first casts the root, then resolves the
 * three children by id and constructs the binding.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.setting.R;

public final class LanguageChangeItemBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout root;

  /**
   * Refers to the very same view object as root; bind stores the root under both names.
   */
  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final View splitView;

  private LanguageChangeItemBinding(@NonNull RoundConstraintLayout root,
      @NonNull RoundConstraintLayout container, @NonNull AppCompatImageView selectedIcon,
      @NonNull AppCompatTextView content, @NonNull View splitView) {
    this.root = root;
    this.container = container;
    this.selectedIcon = selectedIcon;
    this.content = content;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LanguageChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView, so attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_language_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChangeItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a RoundConstraintLayout.
    RoundConstraintLayout container = (RoundConstraintLayout) rootView;
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.iv_selected;
      // Lookups run in order icon, text, split view; with several absent, the message names only
      // the first, for example iv_selected when all three are missing.
      AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_split;
      // Typed as plain View, so whatever widget the layout uses for this id is accepted.
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // This second cast of rootView yields the object already held in container, so root and
      // container are always identical.
      return new LanguageChangeItemBinding((RoundConstraintLayout) rootView, container,
          selectedIcon, content, splitView);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
