/*
 * Ties a tab's title text and its indicator view under a ConstraintLayout root to fields. Both
 * inflate overloads end in bind, which looks the two ids up in order and throws a
 * NullPointerException naming the first one absent. The root is private and reached through
 * getRoot.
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

public final class RankTimeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any kind of view under the indicator id is accepted.
   */
  @NonNull
  public final View indicator;

  private RankTimeTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull View indicator) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTimeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankTimeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rank_time_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTimeTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding the id just tried; e.g. with the
    // title found but no indicator, R.id.indicator is named.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a ConstraintLayout.
      return new RankTimeTabBinding((ConstraintLayout) rootView, tvTitle, indicator);
    }
    // The message gives the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
