package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.text.WenextTextView;

/**
 * A view binding for the layout file {@code R.layout.layout_rank_mark_view}.
 */
public final class RankMarkViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final WenextTextView tvMark;

  private RankMarkViewBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull WenextTextView text) {
    this.root = root;
    this.ivMark = icon;
    this.tvMark = text;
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
  public static RankMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins the parent through addView, and
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankMarkViewBinding bind(@NonNull View rootView) {
    // Each lookup sets this first, so the exception names the first ID that failed, in field
    // order.
    int id;
    missingId: {
      id = R.id.iv_mark;
      // A view with this ID but a class other than AppCompatImageView throws ClassCastException
      // here rather than being reported as missing.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      WenextTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new RankMarkViewBinding((ConstraintLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
