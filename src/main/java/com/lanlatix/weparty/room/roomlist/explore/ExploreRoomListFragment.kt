/*
 * Shows the explore room list as a two-column grid of entrance, country-tab and country-room rows,
 * and shows a floating country tab while the in-list tab is scrolled out of view.
 * ExploreRoomListViewModel loads data through refreshData and emits it on roomListLiveData. The
 * observer submits each emission to the adapter and scrolls back to the top. Country choices from
 * either tab go through CountrySelectDialog to chooseCountry. countryCodeLiveData keeps
 * selectedTabCountryCode current for the next refresh and for the dialog's preselection. The list
 * loads on the first onResume and on pull-to-refresh, and global config callbacks refresh the rank
 * info.
 */
package com.lanlatix.weparty.room.roomlist.explore

import floattab.FloatCountryTabViewModel
import com.lanlatix.frame.log.TimeLogger as TimeTracker
import app.level.log.ToastHelper
import app.room.binding.FragmentPageExploreBinding
import app.room.notify.ListDiffItem
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.ext.isAlive
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.runOnMainThread as runOnUi
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModel
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModelFactory
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.skin.data.SkinColorStyle
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.roomlist.CountryRoomListData
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback
import com.lanlatix.weparty.room.roomlist.RoomListCountItem
import com.lanlatix.weparty.room.roomlist.RoomListCountryListData
import com.lanlatix.weparty.room.roomlist.RoomListEntranceAdapter
import com.lanlatix.weparty.room.roomlist.RoomListEntranceListData
import com.lanlatix.weparty.room.roomlist.RoomListEntranceListener
import com.lanlatix.weparty.room.roomlist.RoomListRankData
import com.lanlatix.weparty.room.roomlist.RoomListSpanItem as SpanSizeItem
import com.lanlatix.weparty.room.roomlist.countryselect.CountrySelectDialog
import com.lanlatix.weparty.room.roomlist.explore.comp.RoomListFloatCountryTabComp
import com.lanlatix.weparty.room.roomlist.viewmodel.ExploreRoomListViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.widget.skin.appHomeBgSkin
import com.lanlatix.weparty.widget.skin.skinStyleObserveData
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy

class ExploreRoomListFragment :
    BaseFragment(com.lanlatix.weparty.room.R.layout.fragment_page_explore),
    RoomListEntranceListener,
    GlobalConfigListener {

    private val binding by viewBinding(FragmentPageExploreBinding::bind)

    private val roomListViewModel by viewModels<ExploreRoomListViewModel> { RoomAttrViewModelFactory() }

    /**
     * Replaced with a fresh mutable copy of each roomListLiveData emission before that copy is
     * handed to submitList.
     */
    private var roomListData: MutableList<ListDiffItem> = mutableListOf()

    private var gridLayoutManager: GridLayoutManager? = null

    private val listAdapter by fastLazy {
        MultiTypeListAdapter(FamilyRoomDiffCallback())
    }

    private val eldeViaViewModel by fastLazy { ViewModelProvider(this, EldeViaViewModelFactory())[EldeViaViewModel::class.java] }

    private val roomAttrViewModel by viewModels<RoomAttrViewModel> { RoomAttrViewModelFactory() }

    /**
     * Replaced in initViews by a two-column GridLayoutManager. The span lookup setup casts it back
     * to GridLayoutManager, and the scroll listener reads its first visible position, so both
     * depend on initViews running first.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Empty until countryCodeLiveData emits. refreshData passes the result of comparing it with ""
     * as the first argument of getExploreList.
     */
    private var selectedTabCountryCode: String = ""

    /**
     * Set true after the first onResume, so onResume reloads the list only once; later reloads
     * come from pull-to-refresh.
     */
    private var isFirstVisible = false

    private val floatCountryTabViewModel by viewModels<FloatCountryTabViewModel> { RoomAttrViewModelFactory() }

    private var floatCountryTabComp: RoomListFloatCountryTabComp? = null

    /**
     * The floating tab's callback gets a country list and copies it into an ArrayList, because
     * putStringArrayList in showCountrySelectDialog needs that type.
     */
    override fun initComponents() {
        super.initComponents()
        floatCountryTabComp = RoomListFloatCountryTabComp(this, binding.vFloatCountryTab) {
            showCountrySelectDialog(ArrayList(it))
        }.also {
            it.setup()
        }
    }

    override fun initViews() {
        TimeTracker.log("tag_time_explore_room_list", "ExploreRoomListFragment initViews")
        // Pushes the top bar below the status bar by padding it with the status bar height; this
        // is skipped when no activity is attached.
        activity?.let { binding.clTop.setPadding(0, ScreenUtils.getStatusBarHeight(it), 0, 0) }
        listAdapter.register(RoomListEntranceListData::class.java, RoomListEntranceAdapter(this))
        listAdapter.register(RoomListCountryListData::class.java, ExploreRoomListCountryTabViewBinder(this) {
            showCountrySelectDialog(ArrayList(it))
        })
        listAdapter.register(CountryRoomListData::class.java, ExploreCountryRoomListItemViewBinder(this))
        binding.rvRoomList.let { rv ->
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            rv.layoutManager = layoutManager
            rv.adapter = listAdapter
            rv.itemAnimator = null
            rv.addOnScrollListener(floatCountryTabScrollListener)
        }
        gridLayoutManager = (layoutManager as GridLayoutManager).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Width in grid columns out of 2. For example, a SpanSizeItem with spanCount 1
                // fills half a row, and rank data fills the whole row. A RoomListCountItem uses
                // its count. Unknown types and out-of-range positions (getOrNull gives null) fall
                // to 2.
                override fun getSpanSize(position: Int): Int {
                    val item = listAdapter.itemList.getOrNull(position)
                    return when (item) {
                        is SpanSizeItem -> {
                            item.spanCount
                        }

                        is RoomListRankData -> {
                            2
                        }

                        is RoomListCountItem -> {
                            item.count
                        }

                        else -> 2
                    }
                }
            }
        }

        // Pull-to-refresh reloads both the room list and the relationship room. The observer at
        // roomListLiveData ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
            roomAttrViewModel.getRelationShipRoom()
        }
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.nestedScrollLayout.setTarget(this)
        binding.nestedScrollLayout.setParentRecyclerView(binding.rvRoomList, binding.refreshLayout)


        binding.ivSearch.setOnClickListener {
            (activity ?: return@setOnClickListener).also {
                Router.navigate(it, "/search")
                    .putInt("extra_scene", 3)
                    .go()
            }
        }

        binding.ivTopBg.observeSkin(viewLifecycleOwner, appHomeBgSkin)
        skinStyleObserveData.entity.observe(viewLifecycleOwner) { event ->
            onSkinStyleChanged(event.style)
        }

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    /**
     * A null style is treated like LIGHT, which shows the black search icon; DARK shows the white
     * one.
     */
    private fun onSkinStyleChanged(style: SkinColorStyle?) {
        when(style) {
            SkinColorStyle.LIGHT, null -> {
                binding.ivSearch.setImageResource(R.drawable.home_serch_black_icon)
            }
            SkinColorStyle.DARK -> {
                binding.ivSearch.setImageResource(R.drawable.home_serch_white_icon)
            }
        }
    }

    private fun refreshData() {
        TimeTracker.log("tag_time_explore_room_list", "ExploreRoomListFragment refreshData")
        roomListViewModel.getExploreList(selectedTabCountryCode == "", selectedTabCountryCode)
    }

    override fun observeViewModel() {
        // Each emission stops the refresh header, asks the view model to refresh its country list,
        // and submits a copy of the items. The scroll to the top is posted so it runs after the
        // new list is laid out. The isViewCreated check skips it if the view is gone by then.
        roomListViewModel.roomListLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            roomListViewModel.refreshCountryList()
            roomListData = it.toMutableList()
            listAdapter.submitList(roomListData)
            binding.rvRoomList.post {
                if (!isViewCreated()) return@post
                binding.rvRoomList.scrollToPosition(0)
            }
        }

        // Keeps the selected country so the next refreshData and the country dialog's preselection
        // use it.
        roomListViewModel.countryCodeLiveData.observe(viewLifecycleOwner) { countryId: String ->
            selectedTabCountryCode = countryId
        }
    }

    // Shows the floating country tab once the in-list country tab has scrolled above the first visible item.
    private val floatCountryTabScrollListener = object : RecyclerView.OnScrollListener(){
        // The floating tab is hidden when there is only one country, or when indexOfFirstOther
        // gives -1. A null result returns early and leaves the tab as it was. For example, with
        // the tab at position 1 and the first visible item at 3, 1 < 3, so the floating tab shows
        // and gets dy. When the tab itself is the first visible item, the positions are equal and
        // it stays hidden.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if(!roomListViewModel.hasMultipleCountries()){
                floatCountryTabComp?.setVisible(false)
                floatCountryTabComp?.hide()
                return
            }
            val countryTabPosition = roomListViewModel.indexOfFirstOther() ?: return
            if(countryTabPosition == -1){
                floatCountryTabComp?.setVisible(false)
                floatCountryTabComp?.hide()
                return
            }
            if (countryTabPosition < layoutManager.findFirstVisibleItemPosition()){
                floatCountryTabComp?.setVisible(true)
                floatCountryTabViewModel.onScrolled(dy)
            }else{
                floatCountryTabComp?.setVisible(false)
                floatCountryTabComp?.hide()
            }
        }
    }

    /**
     * The relationship room is fetched on every resume, but the list only on the first one.
     */
    override fun onResume() {
        super.onResume()
        roomAttrViewModel.getRelationShipRoom()

        if (!isFirstVisible) {
            refreshData()
        }

        isFirstVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same fragment is registered for two config types, and onConfigGet handles both the
        // same way.
        globalConfigManager.addConfigListener(GlobalConfigType.GLOBAL_RANK_STYLE, this)
        globalConfigManager.addConfigListener(GlobalConfigType.GLOBAL_ROOM_LIST_ENTRANCE, this)
    }

    /**
     * Both config types lead to refreshRankInfo on the main thread. The isAlive check drops the
     * call if the fragment is no longer alive by the time it runs.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        when (configType) {
            GlobalConfigType.GLOBAL_RANK_STYLE, GlobalConfigType.GLOBAL_ROOM_LIST_ENTRANCE -> {
                runOnUi {
                    if (!isAlive()) return@runOnUi
                    roomListViewModel.refreshRankInfo()
                }
            }
            else -> Unit
        }
    }

    fun onCallMatchClick() {
        (activity ?: return).also {
            Router.navigate(it, "/call/match/intent_select").go()
        }
    }

    /**
     * While already in a room, the user must confirm in a dialog before enterEldeVia runs. Cancel
     * only closes the dialog.
     */
    override fun onEldeViaClick() {
        if (RoomModule.isInRoom()) {
            CommonDialog.Builder()
                .setMessage("Currently in the room, confirm to exit the room and join the hot song scramble?")
                .setPositiveText("Join")
                .setNegativeText("Cancel")
                .setOnPositive {
                    enterEldeVia()
                }
                .setOnNegative {

                }
                .setCancelable(true)
                .show(childFragmentManager)
        } else {
            enterEldeVia()
        }
    }

    /**
     * Each call observes the LiveData returned by getMatchRoomInfo, and the loading indicator is
     * dismissed on any result. A Success whose roomId is null or 0 is treated as a failed match
     * and shows a toast instead of opening the room.
     */
    private fun enterEldeVia() {
        showLoading()
        eldeViaViewModel.getMatchRoomInfo().observe(viewLifecycleOwner) {
            dismissLoading()
            when (it) {
                is ApiResult.Failure -> {
                    ToastHelper.showRequestFailure(it)
                }
                is ApiResult.Success -> {
                    val roomId = it.data.data?.roomId
                    if (roomId != null && roomId != 0L) {
                        (activity ?: return@observe).also {
                            Router.navigate(it, "/room")
                                .putParcelable("extra_enter_room_info", EnterRoomInfo(
                                    roomId,
                                    JoinRoomFrom.ROOM_LIST_MIC_GRAB.from
                                ))
                                .go()
                        }
                    } else {
                        ToastHelper.showToastRes(R.string.mic_grab_match_fail)
                    }
                }
            }
        }
    }

    /**
     * A null style is passed to the rank page as -1.
     */
    override fun onRankEntryClick(style: Int?) {
        (activity ?: return).also {
            Router.navigate(it, "/rank")
                .putInt("extra_rank_type", style?: -1)
                .go()
        }
    }

    fun onPartyEntryClick() {
        (activity ?: return).also {
            Router.navigate(it, "/party/party_square").go()
        }
    }

    /**
     * Both tabs open this dialog with the candidate countries and the current selection. The
     * selection listener is attached right after show.
     */
    private fun showCountrySelectDialog(countryList: ArrayList<String>) {
        val bundle = Bundle().apply {
            putStringArrayList("extra_country_list", countryList)
            putString("extra_select_country", selectedTabCountryCode)
        }

        CountrySelectDialog::class.java.newInstance().also {
            it.arguments = bundle
            it.show(childFragmentManager)
            it.setOnCountrySelectListener { ret ->
                onMoreCountrySelectResult(ret)
            }
        }
    }

    /**
     * A null result changes nothing; any other code is passed to chooseCountry.
     */
    private fun onMoreCountrySelectResult(countryCode: String?) {
        if (countryCode == null) return
        roomListViewModel.chooseCountry(countryCode)
    }
}
