/*
 * Binds the general list item layout. inflate creates R.layout.item_level_detail_general_list and
 * passes the root to bind, which finds four required children by id and wraps the included title
 * in a LevelTitleItemBinding. It then returns a binding holding them in final fields; if any is
 * absent, it throws a NullPointerException naming the first absent id.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.level.R;

public final class LevelDetailGeneralListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included title view rather than the view itself; its text view is
   * reached as includeTitleItem.tvTitle.
   */
  @NonNull
  public final LevelTitleItemBinding includeTitleItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCheckAll;

  @NonNull
  public final View vBg;

  private LevelDetailGeneralListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LevelTitleItemBinding includeTitleItem, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCheckAll, @NonNull View vBg) {
    this.rootView = rootView;
    this.includeTitleItem = includeTitleItem;
    this.recyclerView = recyclerView;
    this.tvCheckAll = tvCheckAll;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelDetailGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_detail_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelDetailGeneralListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_title_item;
      View includeTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleItem == null) {
        break missingId;
      }
      // The include is bound before recycler_view is looked up. If the included view lacks
      // tv_title, the exception from LevelTitleItemBinding.bind names tv_title even when
      // recycler_view is missing too.
      LevelTitleItemBinding includeTitleItemBinding = LevelTitleItemBinding.bind(includeTitleItem);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      AppCompatTextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any type other than ConstraintLayout
      // gives a ClassCastException.
      return new LevelDetailGeneralListBinding((ConstraintLayout) rootView,
          includeTitleItemBinding, recyclerView, tvCheckAll, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
