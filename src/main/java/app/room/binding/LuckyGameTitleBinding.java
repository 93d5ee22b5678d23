/*
 * Provides typed handles to the five children of the item_game_panel_lucky_game_title layout
 * beneath a ConstraintLayout root: a DotView, two icons, a title text and a plain divider view.
 * inflate builds the layout and calls bind, and bind can also be used alone on a view inflated
 * elsewhere. Both end with either a fully populated binding or an exception.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.room.R;

/**
 * View Binding
 */
public final class LuckyGameTitleBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotView dotView;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatImageView trophyIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Held as a plain View because the lookup at v_line does no cast, so a view of any type with
   * that id is accepted.
   */
  @NonNull
  public final View divider;

  private LuckyGameTitleBinding(@NonNull ConstraintLayout rootView, @NonNull DotView dotView,
      @NonNull AppCompatImageView rankIcon, @NonNull AppCompatImageView trophyIcon,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.rankIcon = rankIcon;
    this.trophyIcon = trophyIcon;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only provides layout
    // parameters here. The root is attached below through addView, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.item_game_panel_lucky_game_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyGameTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Each null check breaks out with id set to
    // the view just searched, so one error path serves all five lookups.
    missingId: {
      id = R.id.dot_view;
      DotView dotView = (DotView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView rankIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      AppCompatImageView trophyIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trophyIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LuckyGameTitleBinding((ConstraintLayout) rootView, dotView, rankIcon, trophyIcon,
          titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
