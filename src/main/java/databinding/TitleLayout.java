/*
 * Holds the close image and the feedback text of the login title layout, whose ids and layout come
 * from the account package's R class. inflate builds the tree, and bind resolves close_view and
 * then feedback_view. The private constructor then stores both with the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;

/**
 * Holds the views of layout_login_title.
 */
public final class TitleLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final AppCompatTextView feedbackView;

  private TitleLayout(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeView, @NonNull AppCompatTextView feedbackView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.feedbackView = feedbackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayout inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here and the root is added by hand below, a true attachToParent with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_login_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayout bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.close_view;
      // The explicit casts match the field types, so a view of another type under this id fails
      // with ClassCastException rather than with the missing-view error.
      AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      AppCompatTextView feedbackView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      return new TitleLayout((ConstraintLayout) rootView, closeView, feedbackView);
    }
    // id holds the lookup that failed, so getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
