/*
 * Holds typed references to the views of the moment auto-translate operator layout, found once by
 * id so callers avoid repeated lookups. inflate builds the layout and hands its root to bind. bind
 * looks up each required child and fails fast with the name of the first one absent; otherwise it
 * passes them all to the private constructor. The layout's top view must itself be a
 * ConstraintLayout, since bind casts it.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.moment.R;

public final class AutoTranslateOperatorBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated layout's top view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView translateIcon;

  @NonNull
  public final ConstraintLayout operatorLayout;

  @NonNull
  public final AppCompatTextView moreOperatorText;

  @NonNull
  public final AppCompatTextView translateOperatorText;

  @NonNull
  public final View translateClickView;

  @NonNull
  public final View translateMoreView;

  private AutoTranslateOperatorBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView moreIcon, @NonNull AppCompatImageView translateIcon,
      @NonNull ConstraintLayout operatorLayout, @NonNull AppCompatTextView moreOperatorText,
      @NonNull AppCompatTextView translateOperatorText, @NonNull View translateClickView,
      @NonNull View translateMoreView) {
    this.root = root;
    this.moreIcon = moreIcon;
    this.translateIcon = translateIcon;
    this.operatorLayout = operatorLayout;
    this.moreOperatorText = moreOperatorText;
    this.translateOperatorText = translateOperatorText;
    this.translateClickView = translateClickView;
    this.translateMoreView = translateMoreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutoTranslateOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, while
    // attaching is done separately below; parent may be null only when attachToParent is false,
    // because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.dialog_moment_auto_translate_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoTranslateOperatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that was
    // missing; reaching the end of the block means every view was found.
    missingId: {
      id = R.id.iv_more_ic;
      AppCompatImageView moreIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_translate_ic;
      AppCompatImageView translateIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      // operatorLayout is a nested ConstraintLayout child, distinct from root.
      id = R.id.ll_operator;
      ConstraintLayout operatorLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_operator;
      AppCompatTextView moreOperatorText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreOperatorText == null) {
        break missingId;
      }

      id = R.id.tv_translate_operator;
      AppCompatTextView translateOperatorText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translateOperatorText == null) {
        break missingId;
      }

      id = R.id.view_translate_click;
      View translateClickView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translateClickView == null) {
        break missingId;
      }

      id = R.id.view_translate_more;
      View translateMoreView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translateMoreView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AutoTranslateOperatorBinding((ConstraintLayout) rootView, moreIcon, translateIcon,
          operatorLayout, moreOperatorText, translateOperatorText, translateClickView,
          translateMoreView);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // layout lacking iv_translate_ic reports that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
