/*
 * Shows one tab of a room list in a two-column grid, filtered by countryCode, where an empty code
 * is the all tab. Pull-to-refresh and load-more call the PopularRoomListViewModel shared through
 * the parent fragment, and its country-keyed result rebuilds roomListData, which goes to the
 * MultiTypeListAdapter or is replaced by an empty or error placeholder. On the all tab only, a
 * GarvaNix entry from ChatMatchDataSource sits at index 0, and global room banner configs are
 * inserted or updated at their bannerPosition. isRefresh, set before each request, decides whether
 * a result replaces or extends the list and which loading animation is finished. Clicks route to
 * other screens through Router.
 */
package com.lanlatix.weparty.room.roomlist.country

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.ext.toInt
import com.lanlatix.frame.log.TimeLogger
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.runOnMainThread
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.family.data.FamilyRoomInfo
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback
import com.lanlatix.weparty.room.roomlist.FamilyRoomItem
import com.lanlatix.weparty.room.roomlist.FamilyRoomListAdapter
import com.lanlatix.weparty.room.roomlist.CpRoomData
import com.lanlatix.weparty.room.roomlist.RoomBannerInfo
import com.lanlatix.weparty.room.roomlist.RoomBannerUtils
import com.lanlatix.weparty.room.roomlist.RoomFamilyData
import com.lanlatix.weparty.room.roomlist.RoomListAdapter
import com.lanlatix.weparty.room.roomlist.RoomListBannerData
import com.lanlatix.weparty.room.roomlist.RoomListBannerItemViewBinder
import com.lanlatix.weparty.room.roomlist.RoomListGarvaNixData
import com.lanlatix.weparty.room.roomlist.RoomListGarvaNixItemViewBinder
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyData
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyItemViewBinder
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyType
import com.lanlatix.weparty.room.roomlist.RoomListSpanItem
import com.lanlatix.weparty.room.roomlist.RoomListTopBannerData
import com.lanlatix.weparty.room.roomlist.RoomListTopBannerItemViewBinder
import com.lanlatix.weparty.room.roomlist.viewmodel.PopularRoomListViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.google.gson.reflect.TypeToken
import datasource.ChatMatchDataSource
import app.room.binding.RoomListRefreshBinding as FragmentCountryRoomListBinding
import app.room.notify.ListDiffItem
import app.room.notify.RoomListItemData
import app.ui.decor.GridSpacingDecoration
import app.ui.utils.dpToPx
import app.viewmodel.factory.ChatViewModelFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy as lazyInit
import app.level.log.ToastHelper
import viewmodel.recycler.RecyclerViewModel
import java.util.Date

class CountryRoomListFragment: BaseFragment(R.layout.fragment_country_room_list), RoomListAdapter.RoomClickCallback,
    GlobalConfigListener,
    FamilyRoomListAdapter.FamilyRoomItemClickListener {
    private val binding by viewBinding(FragmentCountryRoomListBinding::bind)

    /**
     * An empty string marks the all tab through isAllTab. onCreate reads it to decide the banner
     * listener, so it must be set before then. Results are accepted only when their key equals
     * this value.
     */
    var countryCode: String? = ""

    /**
     * Scoped to the parent fragment, so every country tab shares one instance and its LiveData,
     * which is why results are filtered by country key.
     */
    private val roomListViewModel by viewModels<PopularRoomListViewModel>(factoryProducer = { RoomAttrViewModelFactory() }, ownerProducer = { requireParentFragment() }) // 房间列表的ViewModel

    /**
     * Created on first access with requireActivity, so first access must happen while attached.
     * Every use goes through a null-safe call.
     */
    private val garvaNixViewModel: ChatMatchDataSource? by lazyInit {
        MessageModule.observeMessageTips(requireActivity())
    }

    /**
     * Parent-scoped like roomListViewModel, and given this tab's RecyclerView in onResume.
     */
    private val nestedScrollViewModel by viewModels<RecyclerViewModel>(factoryProducer = { ChatViewModelFactory() }, ownerProducer = { requireParentFragment() })// 嵌套滑动的ViewModel

    private val listAdapter by lazyInit { MultiTypeListAdapter<ListDiffItem>(FamilyRoomDiffCallback()) }

    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * The items built from room results. Placeholders clear it, so when it is empty the observers
     * and onConfigGet do not insert GarvaNix or banner items, and an error shows the error
     * placeholder instead of a toast.
     */
    private var roomListData = mutableListOf<ListDiffItem>()

    /**
     * True for pull-to-refresh and false for load-more. It is read when the result arrives, to
     * pick replace versus append and finishRefresh versus finishLoadMore.
     */
    private var isRefresh = false
    /**
     * The first refresh skips getPopularList; every later refresh also reloads it with true and an
     * empty code.
     */
    private var isFirstRefresh = true

    /**
     * Created only when matchConfig reports the entrance visible, and reused by addGarvaNix on
     * later refreshes.
     */
    private var roomListGarvaNixData: RoomListGarvaNixData? = null
    /**
     * Adds nothing while no entry exists. Callers pass an empty list, so the entry lands at index
     * 0.
     */
    private fun addGarvaNix(list: MutableList<ListDiffItem>) {
        roomListGarvaNixData?.let { list.add(it) }
    }

    override fun initViews() {
        super.initViews()
        TimeLogger.log("tag_time_room_list", "CountryRoomListFragment, initViews")

        listAdapter.register(RoomListItemData::class.java, RoomListAdapter(this))
        listAdapter.register(RoomListBannerData::class.java, RoomListBannerItemViewBinder())
        listAdapter.register(RoomListErrorEmptyData::class.java, RoomListErrorEmptyItemViewBinder())
        // The top banner's click opens the party square with activity_type 1, and only while an
        // activity is attached.
        listAdapter.register(RoomListTopBannerData::class.java, RoomListTopBannerItemViewBinder(this) {
            activity?.let { activity ->
                Router.navigate(activity, "/party/party_square")
                    .putInt("/activity_type", 1)
                    .start()
            }
        })
        listAdapter.register(FamilyRoomItem::class.java, FamilyRoomListAdapter(this))
        listAdapter.register(RoomListGarvaNixData::class.java, RoomListGarvaNixItemViewBinder(::onGarvaNixClick))

        // Two columns, which the span lookup and the spacing decoration both assume.
        gridLayoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Placeholder and top banner items return 2 and fill the row. Span items take their
            // own spanCount, and any other type, or a position beyond the list, takes one column.
            override fun getSpanSize(position: Int): Int {
                val item = listAdapter.currentList.getOrNull(position)
                return when (item) {
                    is RoomListErrorEmptyData -> 2
                    is RoomListSpanItem -> item.spanCount
                    is CpRoomData -> item.spanCount
                    is RoomListTopBannerData -> 2
                    is RoomFamilyData -> item.spanCount
                    is FamilyRoomItem -> item.spanCount
                    else -> 1
                }
            }
        }

        binding.rvRoomList.apply {
            layoutManager = gridLayoutManager
            adapter = listAdapter
            // With no item animator, notifyItemChanged for the GarvaNix entry or banners redraws
            // without a change animation.
            itemAnimator = null
            // 列表间距
            val horizontalSpace = 8.dpToPx()
            val verticalSpace = 8.dpToPx()
            // 8dp gaps both ways between two-column cells.
            addItemDecoration(GridSpacingDecoration(2, horizontalSpace, verticalSpace, false))
        }

        binding.refreshLayout.apply {
            setEnableOverScrollDrag(false)
            setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshData()
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMoreData()
                }
            })
        }
    }

    // 自动刷新
    private fun autoRefresh() {
        // Skips when a refresh is already showing. Otherwise autoRefresh on the refresh layout
        // fires onRefresh, which calls refreshData.
        if (binding.refreshLayout.isRefreshing) return
        binding.refreshLayout.autoRefresh()
    }

    private fun loadMoreData() {
        // Setting isRefresh to false makes the result append to roomListData.
        isRefresh = false
        roomListViewModel.getRoomList(isRefresh, countryCode ?: "")
    }
    private fun refreshData() {
        isRefresh = true
        TimeLogger.log("tag_time_room_list", "CountryRoomListFragment, refreshData")
        roomListViewModel.getRoomList(isRefresh, countryCode ?: "")
        // Only the all tab asks for the GarvaNix config; the matchConfig observer then inserts or
        // removes the entry.
        if (isAllTab()) {
            garvaNixViewModel?.getGarvaNixConfig()
        }
        if (!isFirstRefresh) {
            roomListViewModel.getPopularList(true, "")
        }
        isFirstRefresh = false
    }

    private fun hasGarvaNix(): Boolean {
        return roomListGarvaNixData != null && listAdapter.contains(roomListGarvaNixData!!)
    }

    /**
     * Only an empty string counts; a null code is not the all tab.
     */
    private fun isAllTab() = (countryCode == "")

    private fun showEmpty() {
        val list = mutableListOf<ListDiffItem>()
        // The placeholder height is half the screen, e.g. 1000px on a 2000px-tall screen. The span
        // lookup gives it both columns.
        list.add(RoomListErrorEmptyData(RoomListErrorEmptyType.PopularEmpty, ScreenUtils.getScreenHeight() / 2))
        roomListData.clear()
        listAdapter.submitList(list)
    }

    private fun showError() {
        val list = mutableListOf<ListDiffItem>()
        list.add(RoomListErrorEmptyData(RoomListErrorEmptyType.NetError, ScreenUtils.getScreenHeight() / 2))
        roomListData.clear()
        listAdapter.submitList(list)
    }

    /**
     * The first data load goes through the same auto-refresh path as a user pull.
     */
    override fun loadData() {
        super.loadData()
        autoRefresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        roomListViewModel.countryRoomListLiveDataPair.observe(viewLifecycleOwner) {
            TimeLogger.log("tag_time_room_list", "CountryRoomListFragment, countryPopularRoomListRltLD observe")
            // Results for other tabs' countries pass through this shared LiveData and are ignored
            // here.
            if (it.first != countryCode) return@observe

            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            when (val rlt = it.second) {
                is ApiResult.Success -> {
                    if (!isAllTab()) {
                        // Only country tabs pass the returned country list back to the view model.
                        roomListViewModel.postCountryList(rlt.data.countryList)
                    }
                    if (isRefresh) {
                        // A refresh rebuilds the list from GarvaNix plus rooms only. Banner items
                        // are not rebuilt here; only onConfigGet inserts them.
                        val list = mutableListOf<ListDiffItem>()
                        if (isAllTab()) {
                            addGarvaNix(list)
                        }
                        list.addAll(rlt.data.roomList)
                        roomListData = list
                        binding.rvRoomList.scrollToPosition(0)
                    } else {
                        // Appends into a copy, so submitList gets a new list instance instead of
                        // the one already submitted.
                        roomListData = roomListData.toMutableList().apply { addAll(rlt.data.roomList) }
                    }
                    // An empty result shows the empty placeholder instead of the list.
                    if (roomListData.isEmpty()) {
                        showEmpty()
                        return@observe
                    }
                    listAdapter.submitList(roomListData)
                }

                is ApiResult.Failure -> {
                    // With nothing loaded the error placeholder is shown; the toast only appears
                    // when rooms are already on screen.
                    if (roomListData.isEmpty()) {
                        showError()
                        return@observe
                    }
                    // The string comes from the app module's R rather than this room module's R.
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_net_error)
                }
            }
        }

        // A matching country code restarts this tab's refresh; codes for other tabs are ignored.
        roomListViewModel.countryCodeLiveData.observe(viewLifecycleOwner) {
            if (it != countryCode) return@observe
            TimeLogger.log("tag_time_room_list", "CountryRoomListFragment, refreshCountryCode, countryCode:$it")
            autoRefresh()
        }

        if (isAllTab()) {
            garvaNixViewModel?.matchConfig?.observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    val config = result.data
                    // Removes a shown entry once the config hides it. The stored data is kept, so
                    // addGarvaNix still uses it on the next refresh.
                    if (!config.entranceVisible && hasGarvaNix()) {
                        listAdapter.remove(roomListGarvaNixData!!)
                    }
                    if (!hasGarvaNix() && config.entranceVisible) {
                        // The chat-match count comes from the config's remainTimes.
                        roomListGarvaNixData = RoomListGarvaNixData(config.remainTimes)
                        // With no rooms yet the entry is only stored; addGarvaNix puts it at the
                        // top on the next refresh.
                        if (roomListData.isNotEmpty()) {
                            listAdapter.addAt(0, roomListGarvaNixData!!)
                        }
                    }
                }
            }
            garvaNixViewModel?.remainTimes?.observe(viewLifecycleOwner) {
                if (roomListGarvaNixData != null) {
                    roomListGarvaNixData?.leftTimes = it
                    // The chat match entry is always placed at index 0, by addGarvaNix or
                    // addAt(0), so position 0 is the one redrawn.
                    listAdapter.notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * Scrolls first, then starts a refresh unless one is already running.
     */
    fun goTopRefresh() {
        binding.rvRoomList.scrollToPosition(0)
        autoRefresh()
    }

    fun onGarvaNixClick(data: RoomListGarvaNixData) {
        // Only a count of exactly 0 opens the dialog; any other value navigates to intent
        // selection.
        if (data.leftTimes == 0) {
            // 聊天匹配次数为0的时候显示
            val dialog = CommonDialog.CommonDialogBuilder()
                .setImageUrl(App.instance.ossService.getUrl("/big_img/match_chat/match_no_time_dialog_head_ic.png"))
                .setTitle(ResourceUtils.getString(com.lanlatix.weparty.R.string.message_come_again_tomorrow))
                .setMessage(ResourceUtils.getString(com.lanlatix.weparty.R.string.message_run_out_match))
                .setOnConfirm {
                }
                .build()
            // Shown with childFragmentManager, so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, "GarvaNixOverDialog")
        } else {
            activity?.let { activity ->
                Router.navigate(activity, "/chat_match/intent_select")
                    .start()
            }
        }
    }

    /**
     * Only GLOBAL_ROOM_BANNER is handled. The work is posted to the main thread and dropped if the
     * fragment is no longer alive or this is not the all tab.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        when (configType) {
            GlobalConfigType.GLOBAL_ROOM_BANNER -> {
                runOnMainThread {
                    if (!isAlive) return@runOnMainThread
                    if (!isAllTab()) return@runOnMainThread
                    // Rereads the full banner list from the manager instead of using the config
                    // argument.
                    val getConfig = globalConfigManager.getConfigList(GlobalConfigType.GLOBAL_ROOM_BANNER)
                    getConfig?.forEach { jsonString ->
                        val bannerInfo = try {
                            gson.fromJson<RoomBannerInfo>(jsonString, object : TypeToken<RoomBannerInfo>() {}.type)
                        } catch (e: Exception) {
                            Log.e("tag_gson", "froJsonErrorNull, e:$e")
                            null
                        } ?: return@forEach
                        // The offset from hasGarvaNix shifts past the entry at index 0, and the
                        // index is capped at the list size. E.g. with no offset, bannerPosition 10
                        // and 3 items gives index 3, appending at the end.
                        val addIndex = (hasGarvaNix().toInt() + bannerInfo.bannerPosition).coerceAtMost(roomListData.size)
                        val find = roomListData.find { item ->
                            item is RoomListBannerData && item.bannerInfo.bannerPosition == bannerInfo.bannerPosition
                        }
                        // Only a position with no existing banner in roomListData gets an insert.
                        // Existing ones go to the update path below.
                        if (find == null) {
                            // 没有Banner就新增Banner，再处理其余配置
                            if (roomListData.isNotEmpty()) {
                                // With no rooms loaded no banner is inserted; the loop still moves
                                // on to the next entry.
                                listAdapter.addAt(addIndex, RoomListBannerData(bannerInfo))
                            }
                            return@forEach
                        }
                        // Banners at this position are changed in place and redrawn by index,
                        // because mutating the same object would not show up as a new list.
                        listAdapter.run {
                            val changedIndex = mutableListOf<Int>()
                            currentList.forEachIndexed { index, it ->
                                if (it is RoomListBannerData && it.bannerInfo.bannerPosition == bannerInfo.bannerPosition) {
                                    // 有Banner的话，判断Banner是否相同，不同就更新数据
                                    if (!RoomBannerUtils.isSameBanner(it.bannerInfo, bannerInfo)) {
                                        it.bannerInfo = bannerInfo
                                        changedIndex.add(index)
                                    }
                                }
                            }
                            changedIndex.forEach { index ->
                                notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
        if (isAllTab()) {
            // Only the all tab listens for banner configs, while onDestroy removes the listener
            // for every tab.
            globalConfigManager.addConfigListener(GlobalConfigType.GLOBAL_ROOM_BANNER, this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        globalConfigManager.removeConfigListener(GlobalConfigType.GLOBAL_ROOM_BANNER, this)
    }

    /**
     * Enters the family room with the same ROOM_LIST source as a normal room click; position is
     * unused.
     */
    override fun onFamilyRoomItemClick(position: Int, roomInfo: FamilyRoomInfo) {
        activity?.let {
            Router.navigate(it, "/room")
                .putParcelable("extra_enter_room_info", EnterRoomInfo(roomInfo.roomId, JoinRoomFrom.ROOM_LIST.from))
                .start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on each resume makes the most recently resumed tab's list the bound child in
        // the parent-scoped model.
        nestedScrollViewModel.bindChildRecyclerView(binding.rvRoomList)
    }

    /**
     * Opens the room screen with an EnterRoomInfo built from the room id and the ROOM_LIST source.
     */
    override fun onRoomClick(position: Int, roomInfo: WPRoomInfo) {
        activity?.let {
            Router.navigate(it, "/room")
                .putParcelable("extra_enter_room_info", EnterRoomInfo(roomInfo.roomId, JoinRoomFrom.ROOM_LIST.from))
                .start()
        }
    }

    fun onRoomCpClick() {
        // Unlike the other click handlers, requireActivity throws when detached. The rank screen
        // gets fixed type, range and time values plus the current time in milliseconds.
        requireActivity().let { activity ->
            Router.navigate(activity, "/rank")
                .putInt("extra_rank_type", 5)
                .putInt("extra_rank_range", 3)
                .putInt("extra_time_type", 1)
                .putLong("extra_selected_time", Date().time)
                .start()
        }
    }

    fun onRoomFamilyClick() {
        // Opens family home with its square tab position set to 1.
        requireActivity().let { activity ->
            Router.navigate(activity, "/family/home")
                .putInt("family_square_tab_pos", 1)
                .start()
        }
    }
}
