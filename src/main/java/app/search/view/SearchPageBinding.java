/*
 * Binds the search screen. It holds a top bar with back and search icons, a text field, clear and
 * search buttons, a hint line, a result list, a history area with its own clear button, an add
 * button with a tip, a barrier, and two included sub-layouts. bind resolves seventeen ids in a
 * fixed order against an already inflated root. The two includes are handed to
 * SearchRegionBinding.bind and TimeLeftBinding.bind, so they are exposed as nested bindings rather
 * than raw views. A missing view at either level ends bind with a NullPointerException naming the
 * id, and no partial binding is returned.
 */
package app.search.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.text.FastFlowLayout;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.search.R;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton addButton;

  @NonNull
  public final AppCompatTextView addTip;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind treats it like any visible
   * view, so a layout without bottom_barrier fails to bind.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final AppCompatImageView searchHistoryClear;

  @NonNull
  public final FastFlowLayout searchHistoryFlow;

  @NonNull
  public final AppCompatTextView searchRecordText;

  @NonNull
  public final AutoMarqueeTextView tvHint;

  /**
   * This is a nested binding, not a View. The included view itself is reached through
   * vChangeRegion.getRoot(), and its text views through the nested fields.
   */
  @NonNull
  public final SearchRegionBinding vChangeRegion;

  /**
   * Also a nested binding. Its root and its single text view are reached through
   * vChangeRegionDetail.getRoot() and tvTimeLeft.
   */
  @NonNull
  public final TimeLeftBinding vChangeRegionDetail;

  /**
   * The constructor is private, so the only way in is bind. The two nested bindings arrive already
   * built, which means their own children were checked before this constructor runs.
   */
  private SearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton addButton,
      @NonNull AppCompatTextView addTip, @NonNull Barrier bottomBarrier,
      @NonNull AppCompatImageView btnClear, @NonNull AppCompatTextView btnSearch,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull RecyclerView rvSearch,
      @NonNull AppCompatImageView searchHistoryClear, @NonNull FastFlowLayout searchHistoryFlow,
      @NonNull AppCompatTextView searchRecordText, @NonNull AutoMarqueeTextView tvHint,
      @NonNull SearchRegionBinding vChangeRegion,
      @NonNull TimeLeftBinding vChangeRegionDetail) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addTip = addTip;
    this.bottomBarrier = bottomBarrier;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rvSearch = rvSearch;
    this.searchHistoryClear = searchHistoryClear;
    this.searchHistoryFlow = searchHistoryFlow;
    this.searchRecordText = searchRecordText;
    this.tvHint = tvHint;
    this.vChangeRegion = vChangeRegion;
    this.vChangeRegionDetail = vChangeRegionDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow field order, and the first null decides the reported id. For example, if
    // add_tip and rv_search are both missing, id is R.id.add_tip at the break.
    missingId: {
      id = R.id.add_button;
      // findChildViewById is generic and casts to the assigned type. A view with this id but of
      // another class throws ClassCastException here instead of reaching the missing-view path.
      CommonButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_tip;
      AppCompatTextView addTip = ViewBindings.findChildViewById(rootView, id);
      if (addTip == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cl_search;
      // findChildViewById looks through the whole subtree under the root's children, so cl_search
      // and cl_top need not be direct children, and views inside them are found the same way.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_history_clear;
      AppCompatImageView searchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryClear == null) {
        break missingId;
      }

      id = R.id.search_history_flow;
      FastFlowLayout searchHistoryFlow = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFlow == null) {
        break missingId;
      }

      id = R.id.search_record_tv;
      AppCompatTextView searchRecordText = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AutoMarqueeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_change_region;
      // The include is fetched as a plain View because its fields live in SearchRegionBinding,
      // which does its own lookups and cast on this view.
      View vChangeRegion = ViewBindings.findChildViewById(rootView, id);
      if (vChangeRegion == null) {
        break missingId;
      }
      // A missing tv_search_region or tv_title makes this nested bind throw its own
      // NullPointerException naming that inner id. It is not caught here, so it propagates before
      // v_change_region_detail is looked up. The nested bind also casts this view to
      // ConstraintLayout.
      SearchRegionBinding binding_vChangeRegion = SearchRegionBinding.bind(vChangeRegion);

      id = R.id.v_change_region_detail;
      View vChangeRegionDetail = ViewBindings.findChildViewById(rootView, id);
      if (vChangeRegionDetail == null) {
        break missingId;
      }
      // The same rule holds for the detail include: a missing tv_time_left throws from inside
      // TimeLeftBinding.bind. Because this is the last step, every other id was found by then.
      TimeLeftBinding binding_vChangeRegionDetail = TimeLeftBinding.bind(vChangeRegionDetail);

      // The outer root is cast here, so it must be a ConstraintLayout. Otherwise a
      // ClassCastException follows even though every lookup succeeded.
      return new SearchPageBinding((ConstraintLayout) rootView, addButton, addTip, bottomBarrier,
          btnClear, btnSearch, clSearch, clTop, etSearch, ivBack, ivSearch, rvSearch,
          searchHistoryClear, searchHistoryFlow, searchRecordText, tvHint, binding_vChangeRegion,
          binding_vChangeRegionDetail);
    }
    // This is reached only through a break, and id then holds the outer id that returned null.
    // Failures inside the nested binds never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
