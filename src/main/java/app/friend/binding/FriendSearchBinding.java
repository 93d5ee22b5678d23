/*
 * Binds the friend search screen, whose ConstraintLayout root holds eight children: three image
 * views, a nested ConstraintLayout, an edit text, a marquee text, a text view and a RecyclerView.
 * bind looks these up in a fixed order and leaves id at the first one absent. Only when all eight
 * are found does it cast the root and build the binding. No inflate method is offered, so the
 * layout must be inflated elsewhere and passed in.
 */
package app.friend.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.friend.R;

public final class FriendSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Filled from the rv_user_list id; the field name does not follow the id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoMarqueeTextView tvHint;

  @NonNull
  public final AppCompatTextView tvSearch;

  private FriendSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull ConstraintLayout clSearch,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull AutoMarqueeTextView tvHint, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendSearchBinding bind(@NonNull View rootView) {

    // Each lookup overwrites id before it runs, so after a break id holds exactly the view that
    // was absent.
    int id;
    missingId: {
      // Order matters only for the error. With btn_clear and cl_search present and et_search
      // absent, bind stops there and reports et_search even if later views are also absent.
      id = R.id.btn_clear;
      AppCompatImageView btnClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cl_search;
      // A separate ConstraintLayout nested under the root, not the root itself; the root is not
      // cast until every lookup has passed.
      ConstraintLayout clSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      // A text view under tv_hint that is not an AutoMarqueeTextView fails with
      // ClassCastException, not the missing-view error.
      AutoMarqueeTextView tvHint = (AutoMarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every field of the binding
      // is populated.
      return new FriendSearchBinding((ConstraintLayout) rootView, btnClear, clSearch, etSearch,
          ivBack, ivSearch, recyclerView, tvHint, tvSearch);
    }
    // The message carries the full package:type/entry name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
