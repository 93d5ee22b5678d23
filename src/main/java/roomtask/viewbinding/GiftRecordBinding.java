/*
 * Binds an existing gift-record view tree to typed fields: a ConstraintLayout root plus six
 * children found by ID. There is no inflate method, so callers inflate or obtain the view
 * elsewhere and pass it to bind. bind resolves the children in a fixed order, casts the root and
 * calls the private constructor. If a child is missing it throws a NullPointerException naming the
 * first absent ID.
 */
package roomtask.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.roomtask.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GiftRecordBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivAllCoin;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGiftRecord;

  @NonNull
  public final AppCompatTextView tvAllCoins;

  @NonNull
  public final AppCompatTextView tvAllGifts;

  /**
   * The constructor is private and only reached from bind once all six lookups have returned
   * non-null views.
   */
  private GiftRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivAllCoin, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGiftRecord, @NonNull AppCompatTextView tvAllCoins,
      @NonNull AppCompatTextView tvAllGifts) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivAllCoin = ivAllCoin;
    this.refreshLayout = refreshLayout;
    this.rvGiftRecord = rvGiftRecord;
    this.tvAllCoins = tvAllCoins;
    this.tvAllGifts = tvAllGifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order is cl_title, iv_all_coin, refresh_layout, rv_gift_record, tv_all_coins,
    // tv_all_gifts; breaking out leaves id on the first one not found, and the views after it are
    // not checked.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_all_coin;
      AppCompatImageView ivAllCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCoin == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_gift_record;
      RecyclerView rvGiftRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftRecord == null) {
        break missingId;
      }

      id = R.id.tv_all_coins;
      AppCompatTextView tvAllCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCoins == null) {
        break missingId;
      }

      id = R.id.tv_all_gifts;
      AppCompatTextView tvAllGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGifts == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type throws ClassCastException even though the lookups passed.
      return new GiftRecordBinding((ConstraintLayout) rootView, clTitle, ivAllCoin, refreshLayout,
          rvGiftRecord, tvAllCoins, tvAllGifts);
    }
    // The numeric ID left by the failed lookup is resolved to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
