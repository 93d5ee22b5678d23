/*
 * Holds direct references to the children of the honor medal list layout so callers skip repeated
 * lookups. inflate builds the view tree from item_level_honor_medal_list and hands its root to
 * bind. bind resolves the included title item, the medal RecyclerView, the check-all text and two
 * plain views, then builds the instance. If any required id cannot be found under the root, bind
 * throws instead of returning a partly filled binding.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.level.R;

public final class HonorMedalListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Wraps the included title layout; its inner views are resolved by LevelTitleItemBinding.bind
   * when this binding is built.
   */
  @NonNull public final LevelTitleItemBinding titleItem;

  @NonNull public final RecyclerView medalList;

  @NonNull public final AppCompatTextView checkAllText;

  @NonNull public final View bgView;

  @NonNull public final View placeholderView;

  private HonorMedalListBinding(@NonNull ConstraintLayout root,
      @NonNull LevelTitleItemBinding titleItem, @NonNull RecyclerView medalList,
      @NonNull AppCompatTextView checkAllText, @NonNull View bgView,
      @NonNull View placeholderView) {
    this.root = root;
    this.titleItem = titleItem;
    this.medalList = medalList;
    this.checkAllText = checkAllText;
    this.bgView = bgView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HonorMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout parameters; the addView below
    // attaches the view, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_honor_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HonorMedalListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.include_title_item;
      View includeTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleItem == null) {
        break missingId;
      }
      // A missing child inside the title layout surfaces from this nested call, before the
      // remaining ids here are checked.
      LevelTitleItemBinding titleItem = LevelTitleItemBinding.bind(includeTitleItem);

      id = R.id.rvMedals;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      AppCompatTextView checkAllText = ViewBindings.findChildViewById(rootView, id);
      if (checkAllText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new HonorMedalListBinding((ConstraintLayout) rootView, titleItem, medalList,
          checkAllText, bgView, viewPlaceholder);
    }
    // Reached only by a break, so id holds the first lookup that failed. For example, if both
    // rvMedals and v_bg are absent, the name reported is rvMedals. getResourceName turns the
    // integer id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
