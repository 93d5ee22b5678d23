/*
 * Binds a privilege reward list section. Its ConstraintLayout root holds an included title row, an
 * InterceptHorizontalRecyclerView, a "more" container with icon and text, and a background view.
 * inflate builds the layout and calls bind. bind resolves six ids in a fixed order, wraps the
 * title row in its own LevelTitleItemBinding and passes everything to the private constructor. The
 * first id that cannot be found ends binding with a NullPointerException naming its resource.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.level.R;
import com.lanlatix.weparty.level.view.InterceptHorizontalRecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LevelPrivilegeRewardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMore;

  /**
   * This is a nested binding for the included title row, not a view. It is built by
   * LevelTitleItemBinding.bind from the view found under include_title_item.
   */
  @NonNull
  public final LevelTitleItemBinding includeTitleItem;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final InterceptHorizontalRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final View vBg;

  private LevelPrivilegeRewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMore, @NonNull LevelTitleItemBinding includeTitleItem,
      @NonNull AppCompatImageView ivMore, @NonNull InterceptHorizontalRecyclerView recyclerView,
      @NonNull AppCompatTextView tvMore, @NonNull View vBg) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.includeTitleItem = includeTitleItem;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelPrivilegeRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_privilege_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelPrivilegeRewardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_more;
      ConstraintLayout clMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.include_title_item;
      // The included row is found as a plain View and handed to LevelTitleItemBinding.bind, which
      // resolves its children. The nested binding is built right after the null check, before
      // iv_more and the later ids are looked up.
      View includeTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleItem == null) {
        break missingId;
      }
      LevelTitleItemBinding binding_includeTitleItem = LevelTitleItemBinding.bind(includeTitleItem);

      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be an InterceptHorizontalRecyclerView; a plain
      // RecyclerView there would throw ClassCastException.
      InterceptHorizontalRecyclerView recyclerView =
          (InterceptHorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LevelPrivilegeRewardListBinding((ConstraintLayout) rootView, clMore,
          binding_includeTitleItem, ivMore, recyclerView, tvMore, vBg);
    }
    // id still holds the id whose lookup failed. For example, it is R.id.tv_more when the four
    // lookups before it succeeded, so getResourceName yields the full package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
