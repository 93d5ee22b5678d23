/*
 * Shows one backpack tab as a two-column grid and lets the user send or use the goods in it. The
 * activity-scoped BackpackViewModel emits the full backpack, and getTabGoodsList cuts it down to
 * this tab's `type`. A success with matches fills BackpackItem cells, a success with none shows an
 * empty placeholder, and any other result shows a toast plus a network-error placeholder. The
 * fragment is passed to BackpackItemViewBinder as the listener behind onSendClick and onUseClick.
 * Using a couple ring runs in stages: useRing checks couple status, stores the package and status
 * in the view model and reloads the store, and the store goods observer then sends a proposal or
 * uses the package.
 */
package com.lanlatix.weparty.backpack.fragment

import app.backpack2.BackpackRefreshBinding as FragmentBackpackBinding
import app.level.log.ToastHelper
import com.lanlatix.frame.base.fastLazy as lazyUtils
import platform.ApiResult as Result
import app.backpack.listener.BackpackItemListener as ItemActionListener
import app.backpack.item.BackpackEmptyItem as BackpackErrorItem
import app.backpack.item.BackpackItem
import app.backpack.item.BackpackListItem
import app.store.goods.StoreRepository as IStoreViewModel
import app.couple.api.CoupleApi as ICoupleViewModel
import app.ui.decor.GridSpacingDecoration

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.ext.isFragmentAlive
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.backpack.R
import com.lanlatix.weparty.backpack.adapter.BackpackEmptyItemViewBinder as BackpackErrorViewBinder
import com.lanlatix.weparty.backpack.adapter.BackpackItemViewBinder
import com.lanlatix.weparty.backpack.data.BackpackGoodType
import com.lanlatix.weparty.backpack.data.BackpackListErrorEmptyType
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.couple.data.InviteProposalScene
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.module.backpack.PackageItemOpType
import com.lanlatix.weparty.module.backpack.PackageItemType
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.couple.data.RingInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.GoodIntimacyType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo

class BackpackFragment : BaseFragment(R.layout.fragment_backpack), ItemActionListener {

    private val binding: FragmentBackpackBinding by viewBinding { FragmentBackpackBinding.bind(it) }
    private val backpackViewModel: BackpackViewModel by activityViewModels()
    /**
     * Nullable; if null, useRing returns before any checks and nothing happens.
     */
    private val coupleViewModel: ICoupleViewModel? by lazyUtils {
        CoupleModule.getViewModel(this)
    }
    /**
     * Nullable; if null, the store is never reloaded and no goods observer is registered, so the
     * ring flow stops after useRing.
     */
    private val storeViewModel: IStoreViewModel? by lazyUtils {
        StoreModule.observeStore(this)
    }

    // Tab type, decides which goods of the backpack are listed
    var type : Int = 0

    /**
     * Lazy, so the span lookup, the placeholder helpers and the observers all share one adapter
     * instance.
     */
    private val listAdapter by lazyUtils { MultiTypeListAdapter<BackpackListItem>() }

    companion object {
        /**
         * Only stores the tab type in arguments under "extra_using_tab_type"; this method does not
         * set the `type` field.
         */
        fun newInstance(type: Int) : BackpackFragment {
            val backpackFragment = BackpackFragment()
            val bundle : Bundle = Bundle().also {
                it.putInt("extra_using_tab_type", type)
            }
            backpackFragment.arguments = bundle
            return backpackFragment
        }
    }


    /**
     * Tabs 1–5, 7 and 8 take only entries whose `type` is 2 and match one goodsType each. Tabs 6,
     * 9 and 10 filter the unrestricted list. Tab 11 keeps whatever no other tab claims. Example:
     * an entry with type 5 and goodsType CAR is left out of tab 2 because its type is not 2. It is
     * also left out of tab 11 because its goodsType is CAR.
     */
    private fun getTabGoodsList(goodsList : List<UserPackageInfo>) : List<UserPackageInfo> {
        val validGoods = goodsList.filter {
            it.type == 2
        }
        return when(type){
            1 -> {
                validGoods.filter {
                    it.goodsType == BackpackGoodType.FRAME.type
                }
            }
            2 -> {
                validGoods.filter {
                    it.goodsType == BackpackGoodType.CAR.type
                }
            }
            3 -> {
                validGoods.filter {
                    it.goodsType == BackpackGoodType.THEME.type
                }
            }
            4 -> {
                validGoods.filter {
                    it.goodsType == BackpackGoodType.CHAT_BUBBLE.type
                }
            }
            5 -> {
                validGoods.filter {
                    it.goodsType == BackpackGoodType.HOME_DYNAMIC.type
                }
            }
            6 -> {
                // Selected by item `type` (3 or 12) rather than goodsType, and taken from the full
                // list.
                goodsList.filter {
                    it.type == 3 || it.type == 12
                }
            }
            7 -> {
                validGoods.filter {
                    it.goodsType == BackpackGoodType.ENTRY_EFFECTS.type
                }
            }
            8 -> {
                validGoods.filter {
                    it.goodsType == BackpackGoodType.RING.type
                }
            }
            9 -> {
                // Unlike most tabs, tabs 9 and 10 do not require `type` == 2.
                goodsList.filter {
                    it.goodsType == BackpackGoodType.MIC_VOICEPRINT.type
                }
            }
            10 -> {
                goodsList.filter {
                    it.goodsType == BackpackGoodType.INFORMATION_CARD.type
                }
            }
            11 -> {
                // Catch-all tab: excludes every goodsType used by tabs 1–5 and 7–10 and the types
                // of tab 6, whatever the entry's `type`.
                goodsList.filterNot {
                    it.goodsType == BackpackGoodType.CAR.type ||
                    it.goodsType == BackpackGoodType.ENTRY_EFFECTS.type ||
                    it.goodsType == BackpackGoodType.FRAME.type ||
                    it.goodsType == BackpackGoodType.THEME.type ||
                    it.goodsType == BackpackGoodType.CHAT_BUBBLE.type ||
                    it.goodsType == BackpackGoodType.HOME_DYNAMIC.type ||
                    it.goodsType == BackpackGoodType.RING.type ||
                    it.goodsType == BackpackGoodType.INFORMATION_CARD.type ||
                    it.goodsType == BackpackGoodType.MIC_VOICEPRINT.type ||
                    it.type == 3 ||
                    it.type == 12
                }
            }
            else -> {
                goodsList
            }
        }
    }

    /**
     * A null isCouple navigates with no toast. true shows the level-not-reached message and false
     * shows the be-a-couple-first message. The method returns early if the fragment is no longer
     * alive or has no activity.
     */
    private fun gotoLoveHouse(isCouple : Boolean?= null) {
        if(!isFragmentAlive()){
            return
        }
        if(isCouple!=null){
            val toastStringRes = if (isCouple) com.lanlatix.weparty.R.string.common_cp_level_not_reach else com.lanlatix.weparty.R.string.common_be_couple_first
            ToastHelper.showToastText(ResourceUtils.getString(toastStringRes))
        }
        Router.navigate(activity?: return, "/love_house").putExtra("extra_cp_uid", ProfileModule.getCurrentUid())
            .start()
    }

    /**
     * Replaces the whole list with one placeholder, which the span lookup stretches across both
     * columns.
     */
    private fun showBackpackListEmptyView(){
        listAdapter.clear()
        listAdapter.addAll(listOf(BackpackErrorItem(BackpackListErrorEmptyType.Empty)))
    }

    private fun showBackpackNetErrorView(){
        listAdapter.clear()
        listAdapter.addAll(listOf(BackpackErrorItem(BackpackListErrorEmptyType.NetError)))
    }

    /**
     * Not in a couple: go to the love house. Otherwise the current user's couple info decides the
     * next step. Couple status or level > 0 records the package and status, then reloads the store
     * so the goods observer can continue. Proposed status shows a toast. Anything else goes to the
     * love house with the level message.
     */
    private fun useRing(packInfo : UserPackageInfo){
        val coupleViewModel = coupleViewModel ?: return
        if (!CoupleModule.isInCp()) {
            gotoLoveHouse(false)
            return
        }
        // Each call adds a new observer tied to the view lifecycle.
        coupleViewModel.getCoupleUserInfo(ProfileModule.getCurrentUid()).observe(viewLifecycleOwner) {
            when(it) {
                is Result.Failure -> ToastHelper.showRequestFailure(it)
                is Result.Success -> {
                    with(it.value){
                        if(LoveHouseType.isCoupleStatus(status)) {
                            backpackViewModel.selectedPackage = packInfo
                            // The status is kept in selectedIndex. The goods observer later passes
                            // it to isCoupleStatus to choose between using the ring and proposing.
                            backpackViewModel.selectedIndex = status
                            storeViewModel?.reload()
                        } else if (status == LoveHouseType.Proposed.status) {
                            ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_cp_proposal_cant_buy_ring))
                        } else if (level > 0) {
                            backpackViewModel.selectedPackage = packInfo
                            backpackViewModel.selectedIndex = status
                            storeViewModel?.reload()
                        } else {
                            gotoLoveHouse(true)
                        }
                    }
                }
            }
        }

    }

    override fun initViews() {
        super.initViews()
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // BackpackItem cells take one of the two columns. Placeholders and any other item
                // take the full width.
                return when (val item = listAdapter.getItem(position)) {
                    is BackpackItem -> {
                        1
                    }
                    is BackpackErrorItem -> {
                        2
                    }
                    else -> {
                        2
                    }
                }
            }
        }
        listAdapter.apply {
            register(BackpackItem::class.java,
                BackpackItemViewBinder(this@BackpackFragment, childFragmentManager, requireActivity())
            )
            register(BackpackErrorItem::class.java,
                BackpackErrorViewBinder()
            )
        }
        binding.apply {
            backpackList.adapter = listAdapter

            backpackList.layoutManager = layoutManager

            // With no item animator, clearing and refilling the adapter on every emission redraws
            // with no change animations.
            backpackList.itemAnimator = null

            val horizontal = ScreenUtils.dp2px(8.0f)

            val vertical = ScreenUtils.dp2px(8.0f)

            backpackList.addItemDecoration(
                GridSpacingDecoration(2, horizontal, vertical, true)
            )

            // Because refresh is disabled in the next step, pulling cannot trigger this listener.
            refreshLayout.setOnRefreshListener {
                backpackViewModel.getMyBackpack()
            }

            refreshLayout.setEnableRefresh(false)
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        backpackViewModel.getBackpackList().observe(viewLifecycleOwner) {
            // Called on every emission, success or not, so a refresh indicator never stays
            // spinning.
            binding.refreshLayout.finishRefresh()
            when(it) {
                is Result.Success -> {
                    // Filtering runs on every emission, so changing `type` takes effect at the
                    // next backpack update.
                    val tabs = getTabGoodsList(it.value)
                    if(tabs.isEmpty()){
                        showBackpackListEmptyView()
                    } else {
                        with(listAdapter){
                            clear()
                            addAll(tabs.map { info ->
                                BackpackItem(info)
                            })
                        }
                    }

                }
                else -> {
                    // Any result that is not Success lands here, not only Failure.
                    ToastHelper.showFailureResult(it)
                    showBackpackNetErrorView()
                }
            }
        }

        // The emitted value is ignored; every emission reloads both the backpack and the in-use
        // list.
        backpackViewModel.observeBackpackEnabled().observe(viewLifecycleOwner) {
            backpackViewModel.getMyBackpack()
            backpackViewModel.getMyUsingBackpack()
        }

        // Only the third element of the pair, the goods result, is read.
        storeViewModel?.observeGoods()?.observe(viewLifecycleOwner) { pair ->
            when (val goods = pair.third) {
                is Result.Failure -> {
                    ToastHelper.showResult(goods)
                }
                is Result.Success -> {
                    val goodsList = goods.value ?: return@observe
                    var info: StoreGoodsInfo? = null
                    // Keeps the first store good whose id equals the selected package's linkId
                    // converted to Long; later matches are skipped.
                    goodsList.forEach {
                        if(info !=null){
                            return@forEach
                        }
                        if (it.id == backpackViewModel.selectedPackage?.linkId?.toLong()) {
                            info = it
                        }
                    }
                    info?.let {
                        // A stored status that fails isCoupleStatus comes from the level > 0 path
                        // of useRing, so the ring is sent as a proposal. A couple status uses the
                        // package directly.
                        if (!LoveHouseType.isCoupleStatus(backpackViewModel.selectedIndex)) {
                            CoupleModule.sendRingProposal(RingInfo.fromGoodsInfo(it), InviteProposalScene.GIFT_PANEL)
                        } else {
                            backpackViewModel.selectedPackage?.let { pac ->
                                backpackViewModel.usePackageGood(pac)
                                    .observe(this) { result -> ToastHelper.showResult(result) }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so router-injected state is ready by the time initViews and
        // observeViewModel run.
        Router.inject(this)
    }

    /**
     * CUSTOM_ID items open the custom-ID dialog with the Send op type. All other items open the
     * send dialog with only the package. If the router returns no fragment, nothing is shown.
     * Dialogs go on childFragmentManager.
     */
    override fun onSendClick(packageInfo: UserPackageInfo) {
        val itemType = PackageItemType.findByType(packageInfo.type)
        val dialogFragment = if(itemType == PackageItemType.CUSTOM_ID){
            val dialog = Router.getFragment("/custom_id_op_dialog") as BaseDialogFragment?
            dialog?.apply {
                arguments = Bundle().apply {
                    putParcelable("extra_package_info", packageInfo)
                    putInt("extra_op_type", PackageItemOpType.Send.type)
                }
            }
        } else {
            val dialog = Router.getFragment("/send_package_good") as BaseDialogFragment?
            dialog?.apply {
                arguments = Bundle().apply {
                    putParcelable("extra_package_info", packageInfo)
                }
            }
        }
        dialogFragment?.show(childFragmentManager)
    }

    /**
     * LETTER_ID and CUSTOM_ID open routed dialogs on parentFragmentManager, unlike onSendClick.
     * Every other item first asks for confirmation in a CommonDialog.
     */
    override fun onUseClick(packageInfo: UserPackageInfo) {
        val itemType = PackageItemType.findByType(packageInfo.type)
        when(itemType){
            PackageItemType.LETTER_ID -> {
                (Router.getFragment("/letter_id_operation_dialog") as BaseDialogFragment?)?.apply {
                    arguments = Bundle().apply {
                        putParcelable("extra_package_info", packageInfo)
                    }
                }?.show(parentFragmentManager)
            }
            PackageItemType.CUSTOM_ID -> {
                val dialog = (Router.getFragment("/custom_id_op_dialog") as BaseDialogFragment?)?.apply {
                    arguments = Bundle().apply {
                        putParcelable("extra_package_info", packageInfo)
                        putInt("extra_op_type", PackageItemOpType.Use.type)
                    }
                }
                dialog?.show(parentFragmentManager)
            }
            else -> {
                CommonDialog.Builder()
                    .setTitle(ResourceUtils.getString(R.string.backpack_use_confirm))
                    .setConfirmText(ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_confirm))
                    .setCancelable(true)
                    .setOnConfirm {
                        // Both checks must hold: a RING goods type with a non-couple intimacy is
                        // used directly, without useRing.
                        val isRing = StoreGoodType.fromType(packageInfo.goodsType) == StoreGoodType.RING && GoodIntimacyType.fromType(
                            packageInfo.intimacyType
                        ) == GoodIntimacyType.Couple
                        if (isRing) {
                            useRing(packageInfo)
                        } else {
                            backpackViewModel.usePackageGood(packageInfo).observe(this) {
                                ToastHelper.showResult(it)
                            }
                        }
                    }
                    .show(childFragmentManager)
            }
        }
    }

}
