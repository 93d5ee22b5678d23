/*
 * Binds an already inflated layout to six typed children: a select-all icon and two labels, a user
 * list, a constraint Group and a divider view. bind resolves them in sequence and fails on the
 * first absent id, so a returned instance has every field set and non-null.
 */
package app.share.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.share.R;

public final class ShareSelectAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvUserList;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. It is still found by id like
   * the others, so the layout must give it the select_all_group id.
   */
  @NonNull
  public final Group selectAllGroup;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  /**
   * Typed as plain View, so any view class carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ShareSelectAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectAll, @NonNull RecyclerView rvUserList,
      @NonNull Group selectAllGroup, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelectAll, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.rvUserList = rvUserList;
    this.selectAllGroup = selectAllGroup;
    this.tvSelect = tvSelect;
    this.tvSelectAll = tvSelectAll;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSelectAllBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If the three views up to select_all_group are found but
    // tv_select is not, the exception reports tv_select.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.iv_select_all;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      Group selectAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ShareSelectAllBinding((ConstraintLayout) rootView, ivSelectAll, rvUserList,
          selectAllGroup, tvSelect, tvSelectAll, vLine);
    }
    // Turns the failed id into its resource name so the NullPointerException message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
