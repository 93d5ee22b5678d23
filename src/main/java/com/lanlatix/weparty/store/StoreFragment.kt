/*
 * Shows a two-column grid of store goods for one good type and one store type, and handles
 * preview, buy and send actions on them. loadData and pull-to-refresh both ask
 * StoreFragmentViewModel for the list. observeViewModel then turns each result into good rows, a
 * single empty row or a single network-error row in one MultiTypeListAdapter. A buy click goes to
 * onBuyClick, then through the couple checks in the Love store, then a confirm dialog, then a
 * pick-one dialog for pair goods, and ends in startBuy on the activity-scoped StoreViewModel. The
 * type and goodType fields are read at request time, so values set through setType and setGoodType
 * apply from the next load or refresh.
 */
package com.lanlatix.weparty.store

import app.store.adapter.StoreGoodsAdapter
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binder.HeadlineOpListener
import binder.StoreRequestBinder
import app.store.callback.ResultCallback
import app.store.callback.StoreGoodsListener
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.GoodIntimacyType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import com.lanlatix.weparty.module.store.data.toGoodInfo
import com.lanlatix.weparty.store.data.StoreListErrorEmptyType
import com.lanlatix.weparty.store.databinding.FragmentStoreBinding
import com.lanlatix.weparty.store.stat.StoreStatEvent
import com.lanlatix.weparty.store.util.StoreItemDiffCallback
import com.lanlatix.weparty.store.util.StoreReviewHelper
import com.lanlatix.weparty.store.util.onBuyResult
import com.lanlatix.weparty.store.util.showBuySuccessDialog
import com.lanlatix.weparty.store.util.showConfirmBuyDialog
import com.lanlatix.weparty.store.util.showStorePreview
import com.lanlatix.weparty.store.viewmodel.StoreFragmentViewModel
import com.lanlatix.weparty.store.viewmodel.StoreViewModel
import com.lanlatix.weparty.store.viewmodel.StoreViewModelFactory
import app.ui.decor.EdgeSpacingDecoration
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dp
import app.store.item.StoreErrorItem
import app.store.item.StoreGoodItem
import app.store.item.StoreListItem
import app.store.item.StoreRequest
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy
import app.level.log.ToastHelper

class StoreFragment : BaseFragment(R.layout.fragment_store), StoreGoodsListener {

    private val binding by viewBinding(FragmentStoreBinding::bind)
    /**
     * Scoped to the hosting activity and built by StoreViewModelFactory, so it is shared with
     * anything else using that activity scope; purchases and the follow-up USE operation go
     * through it.
     */
    private val storeViewModel by activityViewModels<StoreViewModel> { StoreViewModelFactory() }
    /**
     * Fragment-scoped; its goodsLiveData is the only source of the rows this fragment shows.
     */
    private val storeFragmentViewModel by viewModels<StoreFragmentViewModel>()

    /**
     * onBuyClick reaches this through safe calls, so if it or its couple-id LiveData is null, a
     * Love-store buy click does nothing.
     */
    private val coupleViewModel by fastLazy { CoupleModule.getViewModel(this) }

    /**
     * One adapter holds both the good rows and the single error or empty row;
     * StoreItemDiffCallback decides which rows changed between submitted lists.
     */
    private val listAdapter by fastLazy {
        MultiTypeListAdapter<StoreListItem>(StoreItemDiffCallback())
    }

    /**
     * Raw StoreType value; getStoreType maps it back and falls back to Normal when no StoreType
     * matches.
     */
    private var type: Int = StoreType.Normal.type
    /**
     * Raw StoreGoodType value; getStoreGoodType falls back to ENTRY_EFFECTS when no StoreGoodType
     * matches, and that fallback is what gets requested and reported.
     */
    private var goodType: Int = StoreGoodType.ENTRY_EFFECTS.type

    /**
     * Passed as the last argument of getStoreGoodList only when the good type is RING; every other
     * good type passes null there.
     */
    private val newCpVersion: Int = 2

    private fun getStoreGoodType() = StoreGoodType.fromType(goodType) ?: StoreGoodType.ENTRY_EFFECTS
    private fun getStoreType() = StoreType.fromType(type) ?: StoreType.Normal

    /**
     * Any non-empty child list marks a pair good, but both pair dialogs still require two or more
     * children, so a good with exactly one child only gets the no-pair toast.
     */
    private fun isPairGoods(info: StoreGoodsInfo) = info.childGoodsList?.isNotEmpty() == true

    /**
     * Lets the user pick one child of a pair good and buys that child as a pair purchase. Each
     * child becomes a StoreRequest row in a horizontal list inside a CommonDialog, and
     * PairSelectListener keeps at most one row selected.
     */
    private fun showBuyPairGoodDialog(info: StoreGoodsInfo) {
        val activity = activity ?: return
        val relativeList = info.childGoodsList
        // With fewer than two children there is nothing to choose between, so a toast replaces the
        // dialog.
        if (relativeList == null || relativeList.size < 2) {
            ToastHelper.showToastRes(R.string.store_no_pair_good)
            return
        }
        val contentRecyclerView = RecyclerView(activity)
        val adapter = MultiTypeListAdapter<StoreRequest>()
        adapter.register(StoreRequest::class.java, StoreRequestBinder(PairSelectListener(adapter)))
        val storeRequestList = relativeList.map { StoreRequest(it) }
        adapter.submitList(storeRequestList)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        contentRecyclerView.layoutManager = layoutManager
        contentRecyclerView.adapter = adapter
        contentRecyclerView.addItemDecoration(EdgeSpacingDecoration(8f, 0f, 0f))
        val dialog = CommonDialog.Builder()
            .setHeaderColor(CommonThemeColor.RED.value)
            .setIcon(com.lanlatix.weparty.R.drawable.couple_become_dialog_top_ic)
            .setTitle(ResourceUtils.getString(R.string.store_choose_give_cp_good))
            .setTextColor(com.lanlatix.weparty.R.color.color_FFEC395A)
            .setCustomView(contentRecyclerView)
            .setCancelable(true)
            .setPositiveListener {
                // Confirming with no row selected does nothing; if several rows were selected, the
                // last one in list order would be used.
                var selectedInfo: StoreGoodsInfo? = null
                adapter.itemList.forEach { item ->
                    val storeRequest = item as? StoreRequest
                    if (storeRequest?.isSelected == true) {
                        selectedInfo = storeRequest.goodInfo
                    }
                }
                val chosenInfo = selectedInfo
                if (chosenInfo != null) {
                    // true makes startBuy show a sent toast instead of the buy-success dialog.
                    startBuy(chosenInfo, true)
                }
            }
            .setDismissOnOutside(true)
            .build()
        // Shown on the activity's fragment manager, whereas the confirm and success dialogs use
        // childFragmentManager.
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Same pick-one dialog as showBuyPairGoodDialog, but the chosen child is tried on in a preview
     * instead of bought.
     */
    private fun showChoosePairGoodToReviewDialog(info: StoreGoodsInfo) {
        val activity = activity ?: return
        val relativeList = info.childGoodsList
        if (relativeList == null || relativeList.size < 2) {
            ToastHelper.showToastRes(R.string.store_no_pair_good)
            return
        }
        val contentRecyclerView = RecyclerView(activity)
        val adapter = MultiTypeListAdapter<StoreRequest>()
        adapter.register(StoreRequest::class.java, StoreRequestBinder(PairReviewSelectListener(adapter)))
        val storeRequestList = relativeList.map { StoreRequest(it) }
        adapter.submitList(storeRequestList)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        contentRecyclerView.layoutManager = layoutManager
        contentRecyclerView.adapter = adapter
        contentRecyclerView.addItemDecoration(EdgeSpacingDecoration(8f, 0f, 0f))
        val dialog = CommonDialog.Builder()
            .setHeaderColor(CommonThemeColor.RED.value)
            .setIcon(com.lanlatix.weparty.R.drawable.couple_become_dialog_top_ic)
            .setTitle(ResourceUtils.getString(R.string.store_select_one_test_wear))
            .setTextColor(com.lanlatix.weparty.R.color.color_FFEC395A)
            .setCustomView(contentRecyclerView)
            .setCancelable(true)
            .setPositiveListener {
                var selectedInfo: StoreGoodsInfo? = null
                adapter.itemList.forEach { item ->
                    val storeRequest = item as? StoreRequest
                    if (storeRequest?.isSelected == true) {
                        selectedInfo = storeRequest.goodInfo
                    }
                }
                val chosenInfo = selectedInfo
                if (chosenInfo != null) {
                    // buildReviewFragment can give null, and then no preview opens.
                    StoreReviewHelper.buildReviewFragment(chosenInfo)?.startPreview(childFragmentManager)
                }
            }
            .setDismissOnOutside(true)
            .build()
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * The Love store gets the red theme and every other store gets white. Confirming sends pair
     * goods to the pick-one dialog and buys everything else directly as a non-pair purchase.
     */
    private fun showConfirmToByDialog(storeGoodsInfo: StoreGoodsInfo) {
        val themeColor = when (getStoreType()) {
            StoreType.Love -> CommonThemeColor.RED
            else -> CommonThemeColor.WHITE
        }
        showConfirmBuyDialog(
            storeGoodsInfo,
            childFragmentManager,
            themeColor
        ) {
            if (isPairGoods(storeGoodsInfo)) {
                showBuyPairGoodDialog(storeGoodsInfo)
            } else {
                startBuy(storeGoodsInfo, false)
            }
        }
    }

    /**
     * Replaces the whole list with one row; the span lookup gives any non-good row both grid
     * columns, so it spans the full width.
     */
    private fun showListEmptyView() {
        listAdapter.submitList(listOf(StoreErrorItem(StoreListErrorEmptyType.ListEmpty)))
    }

    private fun showNetErrorView() {
        listAdapter.submitList(listOf(StoreErrorItem(StoreListErrorEmptyType.NetError)))
    }

    /**
     * Buys with the good's id, price and goods type, and reports a PURCHASE stat marked success or
     * failure for each result. Each call observes a new LiveData tied to the view lifecycle, so
     * results arriving after the view is destroyed are not delivered.
     */
    fun startBuy(storeGoodsInfo: StoreGoodsInfo, isPairGood: Boolean) {
        storeViewModel.buyGood(
            storeGoodsInfo.id, storeGoodsInfo.goldCoins, storeGoodsInfo.goodsType
        ).observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    button.set(StoreStatEvent.Btn.PURCHASE)
                    purchaseResult.set(CommonEventValue.Result.SUCCESS)
                }.reportNow()
                // A pair purchase only shows a toast. A normal purchase shows a success dialog
                // whose action immediately applies USE to the same good through operateGood and
                // toasts that result.
                if (isPairGood) {
                    ToastHelper.showToastRes(R.string.store_send_success)
                } else {
                    showBuySuccessDialog(childFragmentManager) {
                        storeViewModel.operateGood(
                            storeGoodsInfo.id,
                            UserGoodOpType.USE,
                            storeGoodsInfo.goodsType
                        ).observe(viewLifecycleOwner) { result ->
                            ToastHelper.showResult(result)
                        }
                    }
                }
            } else {
                StoreStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    button.set(StoreStatEvent.Btn.PURCHASE)
                    purchaseResult.set(CommonEventValue.Result.FAILED)
                }.reportNow()
                // Failure display is left to onBuyResult, which receives the activity even when it
                // is null.
                onBuyResult(it, activity)
            }
        }
    }

    fun getGoodType(): Int {
        return goodType
    }

    fun getType(): Int {
        return type
    }

    /**
     * Registers the two row types and sets up the grid, where a good row takes one of the two
     * columns and any other row takes both.
     */
    override fun initViews() {
        super.initViews()

        listAdapter.register(StoreGoodItem::class.java, StoreGoodsAdapter(this, requireActivity()))
        listAdapter.register(StoreErrorItem::class.java, HeadlineOpListener())

        val layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull keeps an out-of-range position from throwing; such a position falls
                // through to the full-width span of 2.
                if (listAdapter.itemList.getOrNull(position) is StoreGoodItem) {
                    return 1
                }
                return 2
            }
        }

        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                2, 12.dp, 12.dp, false, 12.dp, 0.dp
            )
        )

        // Only pull-to-refresh is on; the whole list comes from one request, with no load-more
        // paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Re-requests with the same arguments as loadData; the spinner is stopped later in the
            // goodsLiveData observer.
            storeFragmentViewModel.getStoreGoodList(getStoreGoodType(), getStoreType(), if (getStoreGoodType() == StoreGoodType.RING) newCpVersion else null)
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(
            CommonLoadingHeader(
                binding.refreshLayout.context
            )
        )
    }

    override fun loadData() {
        super.loadData()
        // RING goods add newCpVersion as the last argument; all other good types send null.
        storeFragmentViewModel.getStoreGoodList(getStoreGoodType(), getStoreType(), if (getStoreGoodType() == StoreGoodType.RING) newCpVersion else null)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // finishRefresh runs for every emission, so the refresh spinner stops whether the load
        // succeeded or failed.
        storeFragmentViewModel.goodsLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            if (it is Result.Success) {
                // An empty success shows the empty row and any non-success shows the network-error
                // row, each replacing whatever list was there.
                if (it.value.isEmpty()) {
                    showListEmptyView()
                } else {
                    listAdapter.submitList(it.value.map { item ->
                        StoreGoodItem(item)
                    }, true)
                }
            } else {
                showNetErrorView()
            }
        }
    }

    /**
     * Only the Love store adds checks before buying. With no couple ids at all, an invite dialog
     * opens the current user's profile at tab index 1. If ids exist but the good's intimacyType is
     * Couple and there is no cp id, a red-headed invite dialog is shown instead. Otherwise the
     * confirm dialog follows, as it does at once in every other store.
     */
    override fun onBuyClick(storeGoodsInfo: StoreGoodsInfo) {
        if (getStoreType() == StoreType.Love) {
            coupleViewModel?.getCoupleIds()?.observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    CommonDialog.Builder()
                        .setMessage(ResourceUtils.getString(R.string.store_no_intimacy_buy_tip))
                        .setPositiveText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_invite))
                        .setPositiveListener {
                            // The button can fire after the fragment has detached; a null activity
                            // then skips navigation.
                            val activity = activity ?: return@setPositiveListener
                            Router.navigator(activity, "/userProfile").putString("extra_uid", ProfileModule.getCurrentUid()).putInt("extra_tab_index", 1).go()
                        }
                        .setCancelable(true)
                        .build()
                        .show(childFragmentManager)
                } else {
                    if (storeGoodsInfo.intimacyType == GoodIntimacyType.Couple.type) {
                        if (CoupleModule.getCpId() == null) {
                            CommonDialog.Builder()
                                .setHeaderColor(CommonThemeColor.RED.value)
                                .setMessage(ResourceUtils.getString(R.string.store_no_cp_buy_tip))
                                .setPositiveText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_invite))
                                .setPositiveListener {
                                    val activity = activity ?: return@setPositiveListener
                                    Router.navigator(activity, "/userProfile").putString("extra_uid", ProfileModule.getCurrentUid()).putInt("extra_tab_index", 1).go()
                                }
                                .setCancelable(true)
                                .build()
                                .show(childFragmentManager)
                            // Ends this observer call so that the confirm dialog below is not
                            // shown.
                            return@observe
                        }
                    }
                    showConfirmToByDialog(storeGoodsInfo)
                }
            }
        } else {
            showConfirmToByDialog(storeGoodsInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    /**
     * Pair goods go to the pick-one try-on dialog. Other goods open the store preview, whose send
     * and buy actions call back into onSendClick and onBuyClick, so buying from the preview passes
     * the same Love-store checks.
     */
    override fun onPreviewClick(storeGoodsInfo: StoreGoodsInfo, returnToWebViewFullUrl: String?, goodDataH5Callback: String?) {
        if (isPairGoods(storeGoodsInfo)) {
            showChoosePairGoodToReviewDialog(storeGoodsInfo)
            return
        }
        val goodInfo = storeGoodsInfo.toGoodInfo()
        showStorePreview(
            goodInfo,
            childFragmentManager,
            returnToWebViewFullUrl,
            goodDataH5Callback,
            {
                onSendClick(storeGoodsInfo)
            },
            {
                onBuyClick(storeGoodsInfo)
            }
        )
    }

    /**
     * Reports a SHOW stat on every resume, tagged with the page for the current good type.
     */
    override fun onResume() {
        super.onResume()
        StoreStatEvent(CommonEventValue.Action.SHOW).apply {
            page.set(StoreStatEvent.toPage(getStoreGoodType()))
        }.reportNow()
    }

    /**
     * Opens the router's send dialog with the good under extra_store_good_info; if the router
     * returns no fragment, nothing is shown.
     */
    override fun onSendClick(storeGoodsInfo: StoreGoodsInfo) {
        val activity = activity ?: return
        val fragment = Router.getFragment("/send_store_good") as BaseDialogFragment?
        fragment?.apply {
            val bundle = Bundle().apply {
                putParcelable("extra_store_good_info", storeGoodsInfo)
            }
            arguments = bundle
        }
        fragment?.show(activity.supportFragmentManager)
    }

    /**
     * Only stores the value; the list is not reloaded until loadData or a refresh runs.
     */
    fun setGoodType(goodType: Int) {
        this.goodType = goodType
    }

    /**
     * Only stores the value; it changes the Love-store checks and the dialog theme from the next
     * click onward.
     */
    fun setType(type: Int) {
        this.type = type
    }

    // Keeps exactly one pair item selected and refreshes only the rows that changed.
    private class PairSelectListener(val adapter: MultiTypeListAdapter<StoreRequest>) : ResultCallback {
        /**
         * Clicking the row that is already selected returns early, so the selection can move but
         * never be cleared. Example: with rows A (selected), B and C, clicking C selects C at
         * index 2, clears A at index 0, and notifies only positions 0 and 2. Rows are matched by
         * goodInfo.id, so rows sharing an id become selected together.
         */
        override fun onResult(item: StoreRequest) {
            if (item.isSelected) return
            val changedItemPosList = arrayListOf<Int>()
            adapter.itemList
                .forEachIndexed { index, any ->
                    val storeRequest = any as? StoreRequest
                    if (storeRequest != null) {
                        if (storeRequest.goodInfo.id == item.goodInfo.id) {
                            storeRequest.isSelected = true
                            changedItemPosList.add(index)
                        } else if (storeRequest.isSelected) {
                            storeRequest.isSelected = false
                            changedItemPosList.add(index)
                        }
                    }
                }
            changedItemPosList.forEach {
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * Applies the same single-selection rule as PairSelectListener, for the try-on dialog's rows.
     */
    private class PairReviewSelectListener(val adapter: MultiTypeListAdapter<StoreRequest>) : ResultCallback {
        override fun onResult(item: StoreRequest) {
            if (item.isSelected) return
            val changedItemPosList = arrayListOf<Int>()
            adapter.itemList
                .forEachIndexed { index, any ->
                    val storeRequest = any as? StoreRequest
                    if (storeRequest != null) {
                        if (storeRequest.goodInfo.id == item.goodInfo.id) {
                            storeRequest.isSelected = true
                            changedItemPosList.add(index)
                        } else if (storeRequest.isSelected) {
                            storeRequest.isSelected = false
                            changedItemPosList.add(index)
                        }
                    }
                }
            changedItemPosList.forEach {
                adapter.notifyItemChanged(it)
            }
        }
    }

    companion object {

        /**
         * Puts the store type and the good type's int into the arguments under extra_type and
         * extra_good_type; it does not set the type or goodType fields itself.
         */
        fun newInstance(goodType: StoreGoodType, type: Int): StoreFragment {
            val args = StoreFragment()
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            bundle.putInt("extra_good_type", goodType.type)
            args.arguments = bundle
            return args
        }

    }

}
