/*
 * Shows the goods the user is currently using for one category tab, in a two-column grid. Items
 * come from the activity-scoped BackpackViewModel's usingBackpackItems, are narrowed by
 * getTabGoodsList according to type, and replace the adapter's whole content. An empty result
 * becomes a single full-width placeholder item instead. Item clicks come back through the
 * BackpackGoodsListener callbacks. A successful use or unuse calls getMyUsingBackpack again, and
 * the new list returns through the same observer.
 */
package com.lanlatix.weparty.backpack.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.backpack.item.BackpackEmptyItem
import app.backpack.item.BackpackGoodsItem
import app.backpack.item.BackpackListItem
import app.backpack.listener.BackpackGoodsListener
import app.goods.UserGoodsInfo
import app.level.log.ToastHelper
import app.ui.decor.GridSpacingDecoration
import app.url.UrlConfig
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.backpack.R
import com.lanlatix.weparty.backpack.adapter.BackpackEmptyItemViewBinder
import com.lanlatix.weparty.backpack.adapter.BackpackGoodsUsingItemViewBinder
import com.lanlatix.weparty.backpack.adapter.BackpackItemDiff
import com.lanlatix.weparty.backpack.data.BackpackGoodType
import com.lanlatix.weparty.backpack.data.BackpackListErrorEmptyType
import app.backpack2.BackpackRefreshBinding as FragmentBackpackBinding
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GoodUseStatus
import com.lanlatix.weparty.module.store.data.PrivilegeActivityType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy

class BackpackUsingTabFragment : BaseFragment(R.layout.fragment_backpack), BackpackGoodsListener {

    private val binding : FragmentBackpackBinding by viewBinding(FragmentBackpackBinding::bind)

    /**
     * Scoped to the host activity, so every fragment in that activity that observes this model's
     * LiveData receives the same reload.
     */
    private val backpackViewModel: BackpackViewModel by activityViewModels()

    /**
     * Nullable, as the safe calls below show; when it is null, the use button click has no effect.
     */
    private val storeViewModel by fastLazy { StoreModule.observeStore(requireActivity()) }

    /**
     * This single adapter is read by the span lookup and rewritten by both observers.
     */
    private val listAdapter: MultiTypeListAdapter<BackpackListItem> by lazy { MultiTypeListAdapter(BackpackItemDiff()) }

    /**
     * Chooses the filter in getTabGoodsList. The default 7 keeps only ENTRY_EFFECTS goods.
     */
    var type = 7

    companion object {
        private const val EXTRA_TAB_TYPE = "extra_using_tab_type"

        /**
         * Stores the tab type in the arguments under EXTRA_TAB_TYPE.
         */
        fun newInstance(type: Int): BackpackUsingTabFragment {
            val fragment = BackpackUsingTabFragment()
            val data = Bundle()
            data.putInt(EXTRA_TAB_TYPE, type)
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Values 1–5 and 7–10 keep one goods type, and 11 keeps what its exclusion list allows. Any
     * other value, such as 6 or 0, returns data unchanged. For example, type 2 over [FRAME, CAR,
     * CAR] gives the two CAR items. filter keeps their original order.
     */
    private fun getTabGoodsList(data: List<BackpackGoodsItem>): List<BackpackGoodsItem> {
        val list = when(type) {
            1 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.FRAME.type }
            }
            2 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.CAR.type }
            }
            3 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.THEME.type }
            }
            4 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.CHAT_BUBBLE.type }
            }
            5 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.HOME_DYNAMIC.type }
            }
            7 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.ENTRY_EFFECTS.type }
            }
            8 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.RING.type }
            }
            9 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.MIC_VOICEPRINT.type }
            }
            10 -> {
                data.filter { it.goodsInfo.goodsType == BackpackGoodType.INFORMATION_CARD.type }
            }
            // Tab 11 holds every good that no other tab shows
            11 -> {
                data.filter {
                    it.goodsInfo.goodsType != BackpackGoodType.FRAME.type
                            && it.goodsInfo.goodsType != BackpackGoodType.THEME.type
                            && it.goodsInfo.goodsType != BackpackGoodType.CAR.type
                            && it.goodsInfo.goodsType != BackpackGoodType.ENTRY_EFFECTS.type
                            && it.goodsInfo.goodsType != BackpackGoodType.CHAT_BUBBLE.type
                            && it.goodsInfo.goodsType != BackpackGoodType.HOME_DYNAMIC.type
                            && it.goodsInfo.goodsType != BackpackGoodType.INFORMATION_CARD.type
                            && it.goodsInfo.goodsType != BackpackGoodType.RING.type
                            && it.goodsInfo.goodsType != BackpackGoodType.MOMENT_BACKGROUND_CARD.type
                            && it.goodsInfo.goodsType != BackpackGoodType.MIC_VOICEPRINT.type
                }
            }
            else -> {
                data
            }
        }
        return list
    }

    /**
     * Clears the adapter before adding the placeholder, so no goods from a previous load stay
     * beside it. Its span size is 2, so it fills the whole row.
     */
    private fun showBackpackListEmptyView () {
        val emptyItem = BackpackEmptyItem(BackpackListErrorEmptyType.Empty)
        listAdapter.clear()
        listAdapter.addAll(listOf(emptyItem))
    }

    /**
     * Same replacement as the empty view, but with the NetError placeholder.
     */
    private fun showBackpackNetErrorView () {
        val netErrorItem = BackpackEmptyItem(BackpackListErrorEmptyType.NetError)
        listAdapter.clear()
        listAdapter.addAll(listOf(netErrorItem))
    }

    /**
     * Returns early when the fragment is not attached to an activity. VIP and SVIP open a
     * full-screen web page at their configured URL. LEVEL opens level details for the current uid.
     * Any other activityType does nothing.
     */
    override fun goMoreBtnClick(activityType: Int) {
        val act = activity ?: return
        when (activityType) {
            PrivilegeActivityType.VIP.type -> {
                Router.build(act, "/web/full_screen").withString(
                    "extra_url", UrlConfig.vipUrl).navigate()
            }
            PrivilegeActivityType.SVIP.type -> {
                Router.build(act, "/web/full_screen").withString(
                    "extra_url", UrlConfig.svipUrl).navigate()
            }
            PrivilegeActivityType.LEVEL.type -> {
                Router.build(act, "/levelDetail")
                    .withLong("extra_uid", ProfileModule.getCurrentUid())
                    .navigate()
            }
            else -> {}
        }
    }

    override fun initViews() {
        super.initViews()
        // 使用GridLayoutManager来实现网格布局
        val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        // A goods item takes one of the two columns. Anything else takes the full row, including
        // the placeholders and a position that getOrNull cannot find. For example, three goods lay
        // out as a row of 2 and then a row of 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (listAdapter.items.getOrNull(position) is BackpackGoodsItem) {
                    1
                } else {
                    2
                }
            }
        }

        // Maps each item class to its binder. The goods binder receives this fragment as its
        // listener, which is how clicks reach the overrides in this class.
        listAdapter.register(BackpackGoodsItem::class.java, BackpackGoodsUsingItemViewBinder(this, childFragmentManager, requireActivity()))
        listAdapter.register(BackpackEmptyItem::class.java, BackpackEmptyItemViewBinder())
        binding.backpackList.apply {
            adapter = listAdapter
            layoutManager = gridLayoutManager
            // With no item animator, the clear-then-addAll replacement redraws without change
            // animations.
            itemAnimator = null
            val horizontalSpacing = ScreenUtils.dpToPx(8f)
            val verticalSpacing = ScreenUtils.dpToPx(8f)
            // The span count of 2 here matches the GridLayoutManager, so the spacing is computed
            // per column.
            addItemDecoration(GridSpacingDecoration(2, horizontalSpacing, verticalSpacing, true)) // 每行2个item
        }
        binding.refreshLayout.setOnRefreshListener {
            // 刷新数据
            backpackViewModel.getMyUsingBackpack()
        }
        // With refresh disabled, pulling does not start a reload. The listener above stays
        // attached.
        binding.refreshLayout.setEnableRefresh(false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to the view lifecycle, so updates stop once the view is destroyed. finishRefresh
        // runs first, so the spinner stops whatever arrives. Each emission replaces the list
        // completely.
        backpackViewModel.usingBackpackItems.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            val list = getTabGoodsList(it)
            if (list.isEmpty()) {
                showBackpackListEmptyView()
            } else {
                listAdapter.clear()
                listAdapter.addAll(list)
            }
        }
        backpackViewModel.myBackpackItems.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            // Only the error item of a failed load is shown; an empty list is a load that succeeded.
            if (it.isNotEmpty()) showBackpackNetErrorView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onUsingTabUseBtnClick(userGoodInfo: UserGoodsInfo) {
        // Status UN_UNS requests USE, and any other status requests NO_USE, so the same button
        // toggles the good.
        val opType = if (userGoodInfo.status == GoodUseStatus.UN_UNS.status) UserGoodOpType.USE else UserGoodOpType.NO_USE
        // Every click attaches a new observer to the returned result. A toast is shown for every
        // result. Only a Success reloads the using list, which refreshes this tab through
        // usingBackpackItems.
        storeViewModel?.operateGood(userGoodInfo.goodsId, opType, userGoodInfo.goodsType)
            ?.observe(viewLifecycleOwner) {
                ToastHelper.showResult(it)
                if (it is ApiResult.Success) {
                    backpackViewModel.getMyUsingBackpack()
                }
            }
    }

    override fun ringPreviewClick(storeGoodsInfo: UserGoodsInfo) {
        val act = activity ?: return
        // Returns when the router gives no fragment for the path. The dialog receives the dynamic
        // resource URL and the resource URL. It is shown on the activity's fragment manager rather
        // than childFragmentManager.
        val dialog = Router.getFragment("/ring_review") as BaseDialogFragment? ?: return
        val data = Bundle()
        data.putString("extra_dynamic_url", storeGoodsInfo.dynamicResourceUrl)
        data.putString("extra_resource_url", storeGoodsInfo.url)
        dialog.arguments = data
        dialog.show(act.supportFragmentManager)
    }
}
