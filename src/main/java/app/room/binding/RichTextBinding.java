/*
 * Wraps an inflated item_rich_text view, whose FrameLayout root holds one TextView found by the
 * rich_text id. inflate builds the view and calls bind, which throws a NullPointerException naming
 * rich_text when that child is absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Binding of item_rich_text.xml, a system notice's row.
 */
public final class RichTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView richText;

  private RichTextBinding(@NonNull FrameLayout rootView, @NonNull TextView richText) {
    this.rootView = rootView;
    this.richText = richText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root's layout_ attributes get no LayoutParams until
    // it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block only records which id failed, so the message after it always names
    // rich_text.
    missingId: {
      id = R.id.rich_text;
      TextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RichTextBinding((FrameLayout) rootView, richText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
