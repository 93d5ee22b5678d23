/*
 * Binds the item_text_pair layout: a title and two further text views, all found by ID under one
 * ConstraintLayout root. Each inflate overload inflates without attaching, attaches when asked,
 * and passes the root to bind. bind searches the children in a fixed order and builds the binding
 * only when all three exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * Holds the views of item_text_pair: a title, the text below it and the text at its end (both gone until given).
 */
public final class ItemTextPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvStartDesc;

  @NonNull
  public final AppCompatTextView tvEndTitle;

  private ItemTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvStartDesc, @NonNull AppCompatTextView tvEndTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvStartDesc = tvStartDesc;
    this.tvEndTitle = tvEndTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters. Passing false leaves the
    // add to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPairBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // id is overwritten before each lookup, so after a null result breaks out it still holds that
    // view's ID. For example, if tv_start_desc is absent, tv_end_title is never searched and the
    // exception names tv_start_desc.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_desc;
      AppCompatTextView tvStartDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      AppCompatTextView tvEndTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new ItemTextPairBinding((ConstraintLayout) rootView, tvTitle, tvStartDesc, tvEndTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
