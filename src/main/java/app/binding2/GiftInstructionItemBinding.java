/*
 * Binds the description text and NetworkImageView icon of a gift instruction list item. inflate
 * creates item_gift_instruction, adds it to the parent only when asked, and passes the root to
 * bind. bind fetches the two children by ID and returns the binding, or throws on the first absent
 * one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;

public final class GiftInstructionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoMarqueeTextView descriptionText;

  @NonNull
  public final NetworkImageView icon;

  private GiftInstructionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoMarqueeTextView descriptionText, @NonNull NetworkImageView icon) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching happens in
    // the next step when requested.
    View root = inflater.inflate(R.layout.item_gift_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftInstructionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // desc is looked up before icon, so id names desc when both are missing.
      id = R.id.desc;
      AutoMarqueeTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon;
      NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a ConstraintLayout.
      return new GiftInstructionItemBinding((ConstraintLayout) rootView, descriptionText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
