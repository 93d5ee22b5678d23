/*
 * A bottom-sheet dialog that lists the purchase prices of one good ID in a two-column grid, lets
 * the user pick one and buys it. IdBuyFragment_IBinder fills goodIdInfo and lastCustomizedId from
 * the fragment arguments. initViews preselects the first price, and onItemClick moves the
 * selection. onBuyClick may warn that an existing customized ID will be replaced, then startBuy
 * asks for confirmation and calls the StoreViewModel shared with the parent fragment.
 */
package com.lanlatix.weparty.store.id

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding3.DiscountBinding
import app.level.log.ToastHelper
import app.ui.decor.GridSpacingDecoration
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.store.data.GoodIdPrice
import com.lanlatix.weparty.store.R
import com.lanlatix.weparty.store.viewmodel.StoreViewModel
import customizedid.CustomizedIdChecker
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import idprice.GoodIdPriceDiffCallback
import idprice.WebViewCallback

class IdBuyFragment : BottomDialogFragment(R.layout.fragment_id_buy), WebViewCallback.ItemClickListener {

    companion object {
        private const val SPAN_COUNT = 2
    }

    var goodIdInfo: GoodIdInfo? = null

    /**
     * Starts at 0 rather than null, so onBuyClick treats "no previous ID" as different from any
     * goodId and leaves the warning decision to CustomizedIdChecker.
     */
    var lastCustomizedId: Long? = 0

    private val binding: DiscountBinding by viewBinding { DiscountBinding.bind(it) }

    private val adapter: MultiTypeListAdapter<GoodIdPrice> by LazyUtils.createLazy {
        MultiTypeListAdapter(GoodIdPriceDiffCallback())
    }

    /**
     * Scoped to the parent fragment, so this dialog must be hosted as a child fragment;
     * requireParentFragment throws otherwise.
     */
    private val storeViewModel: StoreViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Stays null when there are no prices, and onBuyClick does nothing while it is null.
     */
    var currentSelectedDiscountId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()
        adapter.register(GoodIdPrice::class.java, WebViewCallback(this))
        binding.discountList.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.discountList.adapter = adapter
        binding.discountList.addItemDecoration(GridSpacingDecoration(SPAN_COUNT, ScreenUtils.dpToPx(12f), ScreenUtils.dpToPx(12f), true))
        binding.buyBtn.setOnClickListener {
            onBuyClick()
        }
        goodIdInfo?.let {
            binding.goodId.setUserID(it.goodId.toString())
            // Marks the first price selected and records its discountId so the grid and the
            // pending purchase agree; an empty list leaves nothing selected.
            it.prices.getOrNull(0)?.selected = true
            currentSelectedDiscountId = it.prices.getOrNull(0)?.discountId
            adapter.submitList(it.prices)
        }
    }

    override fun onItemClick(goodIdPrice: GoodIdPrice) {
        goodIdInfo?.let { info ->
            info.prices?.let { data ->
                currentSelectedDiscountId = goodIdPrice.discountId
                for (price in data) {
                    // Every price whose discountId matches is selected and all others are cleared,
                    // so one tap replaces the previous selection.
                    price.selected = price.discountId == goodIdPrice.discountId
                }
                adapter.submitList(data, true)
            }
        }
    }

    private fun onBuyClick() {
        val goodId = goodIdInfo?.goodId
        val discountId = currentSelectedDiscountId
        if (goodId != null && discountId != null) {
            val last = lastCustomizedId
            // For example, lastCustomizedId 0 and goodId 123 differ, so the replacement check
            // runs; equal values skip straight to the purchase.
            if (last == null || last != goodId) {
                if (CustomizedIdChecker.isValid(lastCustomizedId)) {
                    // 买新ID会顶替掉旧id，需要提醒
                    val dialog = CommonDialog.CommonDialogBuilder()
                        .message(ResourceUtils.getString(R.string.store_id_replace_tip))
                        .onConfirm { startBuy(goodId, discountId) }
                        .cancelable(true)
                        .build()
                    dialog.show(childFragmentManager)
                } else {
                    // 购买新ID指定ID
                    startBuy(goodId, discountId)
                }
            } else {
                // 使用旧ID
                startBuy(goodId, discountId)
            }
        }
    }

    private fun startBuy(goodId: Long, discountId: Long) {
        val dialog = CommonDialog.CommonDialogBuilder()
            .message(ResourceUtils.getString(R.string.store_id_confirm_buy_tip))
            .onConfirm {
                // Observing with viewLifecycleOwner drops the observer when the view is destroyed;
                // each confirmation starts a new request and observer.
                storeViewModel.buyGoodId(goodId, discountId).observe(viewLifecycleOwner) {
                    ToastHelper.showResult(it)
                    if (it is ApiResult.Success) {
                        // On success the shared view model reloads the user's good-ID info before
                        // the dialog closes.
                        storeViewModel.getMyGoodIdInfo()
                        dismiss()
                    }
                }
            }
            .cancelable(true)
            .build()
        dialog.show(childFragmentManager)
    }
}
