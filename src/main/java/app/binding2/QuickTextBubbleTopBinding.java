package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.GameTextView;

/**
 * A view binding for the layout file {@code R.layout.layout_zalvovo_quick_text_bubble_top}.
 */
public final class QuickTextBubbleTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GameTextView text;

  private QuickTextBubbleTopBinding(@NonNull ConstraintLayout root, @NonNull GameTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the specified {@code parent}.
   *
   * <p>Note that the root of the new view hierarchy will <b>not</b> be attached to the parent. This will
   * occur only if {@code attachToParent} is specified to be {@code true}.</p>
   *
   * @param inflater The layout inflater to use to process the layout.
   * @param parent Optional parent to be used for the inflated view hierarchy.
   * @param attachToParent Determines whether the new view hierarchy should be attached to the parent.
   */
  @NonNull
  public static QuickTextBubbleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Attaching happens through
    // addView alone, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zalvovo_quick_text_bubble_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTextBubbleTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, R.id.tv_text is the only ID the exception can name.
      id = R.id.tv_text;
      // A view with this ID that is not a GameTextView throws ClassCastException instead of the
      // missing-view error.
      GameTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new QuickTextBubbleTopBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
