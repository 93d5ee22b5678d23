/*
 * Shows one country's rooms, or every country's rooms when countryCode is empty, as a two-column
 * grid inside a parent fragment. Pull-to-refresh, load-more, loadData and country-code changes all
 * end in getRoomList on a view model shared with the parent. Results come back on a LiveData keyed
 * by country code. This tab takes only its own results, then merges them into roomListData and
 * submits that list to a multi-type adapter. The isRefresh flag, set before each request, decides
 * whether the answer replaces or extends the list. On the All tab only, a GarvaNix entry is pinned
 * at the top and banners from global config are inserted by position.
 */
package com.lanlatix.weparty.room.roomlist.explore

import timelog.TimeLog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshListener
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.room.notify.ListDiffItem
import app.room.notify.RoomListItemData
import app.level.log.ToastHelper
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.binding.RoomListRefreshBinding as FragmentExploreCountryRoomListBinding
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import app.viewmodel.factory.ChatViewModelFactory
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.ext.toInt
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.runOnMainThread
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.family.data.FamilyRoomInfo
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback
import com.lanlatix.weparty.room.roomlist.FamilyRoomItem
import com.lanlatix.weparty.room.roomlist.FamilyRoomListAdapter
import com.lanlatix.weparty.room.roomlist.RoomBannerInfo
import com.lanlatix.weparty.room.roomlist.RoomBannerUtils
import com.lanlatix.weparty.room.roomlist.RoomFamilyData
import com.lanlatix.weparty.room.roomlist.RoomListAdapter
import com.lanlatix.weparty.room.roomlist.RoomListBannerData
import com.lanlatix.weparty.room.roomlist.RoomListGarvaNixData
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyItemViewBinder as RoomListErrorEmptyBinder
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyData
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyType
import com.lanlatix.weparty.room.roomlist.RoomListSpanItem as RoomListSpanData
import com.lanlatix.weparty.room.roomlist.RoomListGarvaNixItemViewBinder
import com.lanlatix.weparty.room.roomlist.RoomListTopBannerData
import com.lanlatix.weparty.room.roomlist.CpRoomData
import com.lanlatix.weparty.room.roomlist.viewmodel.ExploreRoomListViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.google.gson.reflect.TypeToken
import datasource.ChatMatchDataSource as MessageTipsViewModel
import viewmodel.recycler.RecyclerViewModel
import java.util.Date

class ExploreCountryRoomListFragment
    : BaseFragment(com.lanlatix.weparty.room.R.layout.fragment_explore_country_room_list), RoomListAdapter.RoomClickCallback,
    GlobalConfigListener, FamilyRoomListAdapter.FamilyRoomItemClickListener
{
    // An empty string marks the All tab, while null is sent to the view model as "" and still
    // counts as a country tab. Set it before onCreate and the observers run, since both read it
    // there.
    var countryCode: String? = ""

    // Can stay non-null after its row is removed from the adapter, so hasGarvaNix also checks that
    // the adapter holds it.
    private var roomListGarvaNixData: RoomListGarvaNixData? = null
    private val binding: FragmentExploreCountryRoomListBinding by viewBinding(FragmentExploreCountryRoomListBinding::bind)

    // Scoped to the parent fragment, so sibling country tabs share its LiveData and must filter
    // results by country code.
    private val roomListViewModel: ExploreRoomListViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { RoomAttrViewModelFactory() }
    )

    // Nullable, and every use goes through a safe call.
    private val garvaNixViewModel: MessageTipsViewModel? by createLazy {
        MessageModule.observeMessageTips(requireActivity())
    }

    private val nestedScrollViewModel: RecyclerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ChatViewModelFactory() }
    )

    // Records whether the last request was a refresh or a load-more, and the result observer reads
    // it to pick which animation to finish and whether to replace or append.
    private var isRefresh = false

    // Mirrors the rows this fragment built: a refresh replaces it, a load-more appends to it, and
    // showEmpty and showError clear it.
    private var roomListData = mutableListOf<ListDiffItem>()
    private val listAdapter: MultiTypeListAdapter<ListDiffItem> by createLazy {
        MultiTypeListAdapter(FamilyRoomDiffCallback())
    }
    private lateinit var gridLayoutManager: GridLayoutManager

    private fun isAllTab() = countryCode == ""

    private fun hasGarvaNix() = roomListGarvaNixData != null && listAdapter.contains(roomListGarvaNixData!!)

    // Clearing roomListData means the next failure shows the error page instead of a toast.
    private fun showEmpty() {
        val list = mutableListOf<ListDiffItem>()
        list.add(RoomListErrorEmptyData(RoomListErrorEmptyType.PopularEmpty, ScreenUtils.getScreenWidth() / 2))
        roomListData.clear()
        listAdapter.submitList(list)
    }

    private fun showError() {
        val list = mutableListOf<ListDiffItem>()
        list.add(RoomListErrorEmptyData(RoomListErrorEmptyType.NetError, ScreenUtils.getScreenWidth() / 2))
        roomListData.clear()
        listAdapter.submitList(list)
    }

    // Skips the call while a refresh is already running, so a second trigger does not restart it.
    private fun autoRefresh() {
        if (binding.refreshLayout.isRefreshing) {
            return
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun addGarvaNix(list: MutableList<ListDiffItem>) {
        roomListGarvaNixData?.let {
            list.add(it)
        }
    }

    private fun loadMoreData() {
        isRefresh = false
        roomListViewModel.getRoomList(isRefresh, countryCode ?: "")
    }

    // On the All tab it also asks for the GarvaNix config, and that answer arrives through the
    // matchConfig observer.
    private fun refreshData() {
        isRefresh = true
        TimeLog.logInfoText("tag_time_room_list", "CountryRoomListFragment, refreshData")
        roomListViewModel.getRoomList(isRefresh, countryCode ?: "")
        if (isAllTab()) {
            garvaNixViewModel?.getGarvaNixConfig()
        }
    }

    // Public entry point for the parent: jumps to the first row and then triggers a refresh.
    fun goTopRefresh() {
        binding.rvRoomList.scrollToPosition(0)
        autoRefresh()
    }

    override fun initViews() {
        super.initViews()
        TimeLog.logInfoText("tag_time_room_list", "CountryRoomListFragment, initViews")
        listAdapter.register(RoomListItemData::class.java, RoomListAdapter(this))
        listAdapter.register(RoomListErrorEmptyData::class.java, RoomListErrorEmptyBinder())
        listAdapter.register(RoomListGarvaNixData::class.java, RoomListGarvaNixItemViewBinder(::onGarvaNixClick))

        // Two columns, and the lookup below turns each row's type into its span. For example, a
        // RoomListItemData falls to the else branch and takes 1 span, so rooms sit two per row,
        // while the error or empty item and the top banner take both columns. getOrNull makes a
        // position past the list end use 1 span instead of throwing.
        gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (val item = listAdapter.itemList.getOrNull(position)) {
                    is RoomListErrorEmptyData -> 2
                    is RoomListSpanData -> item.spanCount
                    is CpRoomData -> item.spanCount
                    is RoomListTopBannerData -> 2
                    is RoomFamilyData -> item.spanCount
                    is FamilyRoomItem -> item.spanCount
                    else -> 1
                }
            }
        }

        binding.rvRoomList.layoutManager = gridLayoutManager
        binding.rvRoomList.adapter = listAdapter
        // With no item animator, in-place updates such as notifyItemChanged redraw without an
        // animation.
        binding.rvRoomList.itemAnimator = null
        binding.rvRoomList.addItemDecoration(GridSpacingDecoration(2, 8.dpToPx(), 8.dpToPx(), false))

        // Both gestures start disabled, yet the listener is still wired, so autoRefresh and the
        // load-more path reach refreshData and loadMoreData.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }
        })
    }

    // The first load is a refresh, so it also fetches the GarvaNix config on the All tab.
    override fun loadData() {
        super.loadData()
        refreshData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each value pairs a country code with its ApiResult, and results for other tabs sharing
        // this view model are dropped.
        roomListViewModel.countryRoomListLiveDataPair.observe(viewLifecycleOwner) {
            TimeLog.logInfoText("tag_time_room_list", "CountryRoomListFragment, countryPopularRoomListRltLD observe")
            val code = it.first
            val rlt = it.second
            if (code != countryCode) {
                return@observe
            }
            // The matching spinner is stopped before the result is checked, so success and failure
            // both end it.
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (rlt is ApiResult.Success) {
                if (!isAllTab()) {
                    // 不是全部Tab的时候，需要更新国家列表等数据
                    roomListViewModel.postCountryList(rlt.data.countryList)
                }
                if (isRefresh) {
                    // A refresh builds a new list: the GarvaNix row first on the All tab, then the
                    // rooms. For example, with GarvaNix set and 10 rooms this gives 11 rows with
                    // GarvaNix at position 0.
                    roomListData = mutableListOf()
                    // 置顶
                    if (isAllTab()) {
                        addGarvaNix(roomListData)
                    }
                    val list = rlt.data.roomList
                    roomListData.addAll(list)
                    binding.rvRoomList.scrollToPosition(0)
                } else {
                    roomListData.addAll(rlt.data.roomList)
                }
                // If nothing is loaded the empty page shows. A load-more that returns no rooms
                // onto existing rows keeps those rows.
                if (roomListData.isEmpty()) {
                    showEmpty()
                } else {
                    listAdapter.submitList(roomListData)
                }
            } else if (rlt is ApiResult.Failure) {
                // Failure replaces the grid only when nothing is loaded, otherwise the existing
                // rows stay and a toast is shown.
                if (roomListData.isEmpty()) {
                    showError()
                } else {
                    ToastHelper.showToastRes(R.string.common_net_error)
                }
            }
        }
        // A change of country code refreshes only the tab whose code matches.
        roomListViewModel.countryCodeLiveData.observe(viewLifecycleOwner) { countryCode ->
            if (countryCode != this.countryCode) {
                return@observe
            }
            TimeLog.logInfoText("tag_time_room_list", "CountryRoomListFragment, refreshCountryCode, countryCode:$countryCode")
            autoRefresh()
        }
        // The GarvaNix observers are registered only on the All tab.
        if (isAllTab()) {
            garvaNixViewModel?.matchConfig?.observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    // Hiding removes the row from the adapter but keeps the field, so later checks
                    // go through hasGarvaNix.
                    if (!result.data.entranceVisible && hasGarvaNix()) {
                        listAdapter.remove(roomListGarvaNixData!!)
                    }
                    // Showing rebuilds the entry with the current remaining times and inserts it
                    // at the top.
                    if (!hasGarvaNix() && result.data.entranceVisible) {
                        roomListGarvaNixData = RoomListGarvaNixData(result.data.remainTimes)
                        // With no rooms loaded, only the field is set. The entry is added by
                        // addGarvaNix on the next refresh.
                        if (roomListData.isNotEmpty()) {
                            listAdapter.addAt(0, roomListGarvaNixData!!)
                        }
                    }
                }
            }
            // Updates the count in place and redraws position 0, where the GarvaNix row is placed.
            garvaNixViewModel?.remainTimes?.observe(viewLifecycleOwner) {
                if (roomListGarvaNixData != null) {
                    roomListGarvaNixData?.leftTimes = it
                    listAdapter.notifyItemChanged(0)
                }
            }
        }
    }

    // At zero remaining uses a dialog is shown, and any other count opens the selection screen
    // through the router.
    fun onGarvaNixClick(data: RoomListGarvaNixData) {
        if (data.leftTimes == 0) {
            // 显示“用完了”弹窗
            val dialog = CommonDialog.CommonDialogBuilder()
                .setImageUrl(App.instance.ossService.getUrl("/big_img/match_chat/match_no_time_dialog_head_ic.png"))
                .setTitle(ResourceUtils.getString(R.string.message_come_again_tomorrow))
                .setMessage(ResourceUtils.getString(R.string.message_run_out_match))
                .setOnConfirm {

                }.build()
            dialog.show(childFragmentManager, "GarvaNixOverDialog")
        } else {
            // No navigation happens when the fragment has no activity.
            activity?.let {
                Router.build(it, "/chat_match/intent_select").navigate()
            }
        }
    }

    override fun onConfigGet(
        configType: GlobalConfigType,
        config: List<String>
    ) {
        // Only the room banner config type is handled, and every other type is ignored.
        when (configType) {
            GlobalConfigType.GLOBAL_ROOM_BANNER -> {
                // The work is posted to the main thread, and the isAlive check drops it if the
                // fragment is no longer alive by then.
                runOnMainThread {
                    if (!isAlive) {
                        return@runOnMainThread
                    }
                    if (!isAllTab()) {
                        // 只有All Tab展示Banner
                        return@runOnMainThread
                    }
                    // Reads the full banner list from the manager instead of the config argument.
                    val bannerList = globalConfigManager.getConfigList(GlobalConfigType.GLOBAL_ROOM_BANNER)
                    bannerList?.forEach {
                        // Each entry is parsed on its own, so one bad JSON string is logged and
                        // skipped without dropping the others.
                        val bannerData: RoomBannerInfo? = try {
                            gson.fromJson<RoomBannerInfo>(it, object : TypeToken<RoomBannerInfo>() {}.type)
                        } catch (e: Exception) {
                            Log.e("tag_gson", "froJsonErrorNull, e:$e")
                            null
                        }
                        bannerData ?: return@forEach
                        // A banner already present at the same bannerPosition is updated, and
                        // otherwise a new one is inserted.
                        var target = roomListData.firstOrNull { info ->
                            info is RoomListBannerData && info.bannerInfo.bannerPosition == bannerData.bannerPosition
                        }
                        if (target == null) {
                            // target为空，说明当前位置没有Banner，新增一条
                            val hasGarvaNix = hasGarvaNix().toInt()
                            // The GarvaNix row shifts the position, and the result is capped at
                            // the list size. For example, bannerPosition 4 with GarvaNix shown
                            // gives 5, and with only 3 rows it becomes 3.
                            val insertPos = (bannerData.bannerPosition + hasGarvaNix).coerceAtMost(roomListData.size)
                            // Banners are never inserted into an empty list.
                            if (roomListData.isNotEmpty()) {
                                listAdapter.addAt(insertPos, RoomListBannerData(bannerData))
                            }
                            // This moves on to the next config entry, so later entries are still
                            // processed.
                            return@forEach
                        } else {
                            // target不为空，说明当前位置有Banner，更新这一条数据
                            val updatePosList = mutableListOf<Int>()
                            // Scans the adapter's rows and changes only banners that differ at
                            // this position, then redraws just those indexes.
                            listAdapter.itemList.forEachIndexed { index, item ->
                                // 只更新不一样的Banner
                                if (item is RoomListBannerData && item.bannerInfo.bannerPosition == bannerData.bannerPosition) {
                                    if (!RoomBannerUtils.isSameBanner(item.bannerInfo, bannerData)) {
                                        item.bannerInfo = bannerData
                                        updatePosList.add(index)
                                    }
                                }
                            }
                            updatePosList.forEach {
                                listAdapter.notifyItemChanged(it)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    // The banner listener is registered only on the All tab, which is why countryCode must already
    // be set here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
        if (isAllTab()) {
            globalConfigManager.addConfigListener(GlobalConfigType.GLOBAL_ROOM_BANNER, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal runs on every tab and pairs with the registration in onCreate.
        globalConfigManager.removeConfigListener(GlobalConfigType.GLOBAL_ROOM_BANNER, this)
    }

    override fun onFamilyRoomItemClick(position: Int, roomInfo: FamilyRoomInfo) {
        // Returns quietly when detached, otherwise it opens the room with ROOM_LIST as the join
        // source.
        val act = activity ?: return
        // 跳转到房间
        Router.build(act, "/room")
            .putExtra("extra_enter_room_info", EnterRoomInfo(roomInfo.roomId, JoinRoomFrom.ROOM_LIST.from))
            .navigate()
    }

    override fun onResume() {
        super.onResume()
        // Binds this tab's list to the parent's scroll view model each time it resumes.
        nestedScrollViewModel.bindChildRecyclerView(binding.rvRoomList)
    }

    override fun onRoomClick(position: Int, roomInfo: WPRoomInfo) {
        // Same room entry path as the family click, using the room's id.
        val act = activity ?: return
        Router.build(act, "/room")
            .putExtra("extra_enter_room_info", EnterRoomInfo(roomInfo.roomId, JoinRoomFrom.ROOM_LIST.from))
            .navigate()
    }

    fun onRoomCpClick() {
        // requireActivity throws when detached, unlike the room clicks, which return early.
        val act = requireActivity()
        // Opens the rank screen with fixed int extras and the current time in milliseconds as the
        // selected time.
        Router.build(act, "/rank")
            .putInt("extra_rank_type", 5)
            .putInt("extra_rank_range", 3)
            .putInt("extra_time_type", 1)
            .putLong("extra_selected_time", Date().time)
            .navigate()
    }

    fun onRoomFamilyClick() {
        val act = requireActivity()
        // Opens family home on tab position 1.
        Router.build(act, "/family/home")
            .putInt("family_square_tab_pos", 1)
            .navigate()
    }
}
