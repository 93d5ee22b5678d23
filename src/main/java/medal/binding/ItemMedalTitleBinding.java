/*
 * Gives typed access to the title and count texts of a medal group's title row. inflate creates
 * the row without attaching it, adds it to the parent only on request, and hands it to bind. bind
 * looks up tv_title and then tv_count, and throws a NullPointerException that names whichever id
 * it fails to find first.
 */
package medal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.medal.R;

/**
 * Binding for item_medal_title: a medal group's title row with its obtained count.
 */
public final class ItemMedalTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  private ItemMedalTitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not taken from any parent, and the row stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal_title, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because it is used without a check when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the ids: titleText reads tv_title and countText reads
      // tv_count. Both must be AppCompatTextView, or the assignment throws ClassCastException.
      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The root is cast to ConstraintLayout.
      return new ItemMedalTitleBinding((ConstraintLayout) rootView, titleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
