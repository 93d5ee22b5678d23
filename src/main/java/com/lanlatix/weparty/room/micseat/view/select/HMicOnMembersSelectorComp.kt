/*
 * Runs a horizontal list of on-mic room members from which the user picks gift recipients. The
 * chosen uids live in one set that every selection path writes to, and each change is pushed to
 * the gift state through updateSelectAllButton. Seat updates rebuild the list from that set. Gift
 * and package updates switch between multi-select (mode -1) and single-select (mode 1).
 * Single-select hides the select-all button and keeps one member. Row clicks come back through
 * onItemClick, and the row binder gets member details through getMemberInfo.
 */
package com.lanlatix.weparty.room.micseat.view.select

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.store.data.GoodIntimacyType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.view.select.adapter.MemberSelectItemViewBinder
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.util.getMicOnMembersOrderByIndex
import platform.ApiResult
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory as RoomViewModelFactory
import listener.MemberSelectListener
import app.room.member.MemberDataSource
import com.lanlatix.frame.base.createLazy
import app.gift.notify.SelectItem
import validation.isValid
import app.ui.utils.setGone
import app.ui.utils.setVisible

class HMicOnMembersSelectorComp constructor(
    lifecycleOwner: LifecycleOwner,
    private val micOnMembersSelectorView: MicOnMembersSelectorView,
    val selectedUid: Long? = null
) : ViewComponent(lifecycleOwner), MemberDataSource,
    MemberSelectListener {
    private val adapter: MultiTypeListAdapter<SelectItem> by createLazy { MultiTypeListAdapter() }
    private val seatViewModel: RoomSeatViewModel by activityViewModels { RoomViewModelFactory() }
    private val memberViewModel: RoomMemberViewModel by viewModels { RoomViewModelFactory() }
    private val giftViewModel by createLazy { GiftModule.observeGiftState(requireHostActivity()) }
    /**
     * Holds the chosen uids and decides selection; each SelectItem's isSelected flag is copied
     * from it before a row is rebound.
     */
    private val selectedUids = hashSetOf<Long>()

    /**
     * Set only by setMode: 1 means one member at a time, and any other value lets members be
     * toggled freely.
     */
    private var mode: Int = -1

    /**
     * Compares sizes only, so an empty list with an empty set counts as all selected: 0 == 0 shows
     * the cancel text.
     */
    private val isAllSelected:Boolean
        get() = selectedUids.size == adapter.itemList.size


    override fun onCreate() {
        super.onCreate()
        // 禁用 RecyclerView 的动画
        (micOnMembersSelectorView.binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With no animator at all, the notifyItemChanged calls below rebind rows without change
        // animations.
        micOnMembersSelectorView.binding.recyclerView.itemAnimator = null
        micOnMembersSelectorView.binding.recyclerView.layoutManager = LinearLayoutManager(micOnMembersSelectorView.context,RecyclerView.HORIZONTAL,false)
        micOnMembersSelectorView.binding.recyclerView.addItemDecoration(MicSelectItemDecoration())
        // This component is passed as both the member data source and the click listener, so rows
        // call back into getMemberInfo and onItemClick.
        adapter.register(SelectItem::class.java, MemberSelectItemViewBinder(this, this))
        micOnMembersSelectorView.binding.recyclerView.adapter = adapter
        micOnMembersSelectorView.binding.selectAllBtn.setOnClickListener {
            if (isAllSelected) clearSelection() else selectAll()
        }

        // When a target uid was given, it goes into the set before any list arrives; the adapter
        // is still empty, so only the set and the gift state change here.
        if (selectedUid.isValid()) {
            selectItem(selectedUid!!)
        }

        observeViewModel()
        // Runs after observeViewModel so the refreshed seats reach the observer just registered.
        seatViewModel.refreshMicLayout()
    }


    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModel() {
        seatViewModel.seatsLiveData().observe(viewLifecycleOwner) { seats ->
            val micOnMembers = getMicOnMembersOrderByIndex(seats)
            val selected = selectedUid.isValid()
            if( selected){
                val targetUid = selectedUid
                // In targeted mode the list has exactly one row; if the target holds no mic seat,
                // an empty seat entry built for that uid fills the row.
                val item = micOnMembers.firstOrNull { it.micUid == targetUid } ?: MicSeatInfo.empty(targetUid!!)
                adapter.submitList(
                    listOf(
                        SelectItem(
                            uid = item.micUid,
                            micIndex = item.micIndex,
                            isSelected = isUidSelected(item.micUid)
                        )
                    )
                )

                updateSelectAllButton()
                // Skips the default pick below, so a fixed target is never joined by another
                // member.
                return@observe
            }
            // 默认选中第一个不是自己的麦上用户
            if (selectedUids.isEmpty()) {
                micOnMembers.firstOrNull { it.micUid != ProfileModule.getCurrentUid() }?.let { item ->
                    selectedUids.add(item.micUid)
                }
            }
            adapter.submitList(micOnMembers.map { item ->
                SelectItem(
                    uid = item.micUid,
                    micIndex = item.micIndex,
                    isSelected = isUidSelected(item.micUid)
                )
            }.toList())
            updateSelectAllButton()
        }

        // 礼物信息更新，自由礼物选择默认选中第一个人
        giftViewModel?.getSelectedGift()?.observe(viewLifecycleOwner) { info ->
            if (info?.isFreeGift == true) {
                // Free gifts allow one recipient.
                setMode(1)
            } else {
                setMode(-1)
            }
        }
        // 背包礼物更新，情侣戒指为单选模式
        giftViewModel?.getUserPackage()?.observe(viewLifecycleOwner) { info ->
            if (StoreGoodType.fromType(info.goodsType) == StoreGoodType.RING
                && GoodIntimacyType.fromType(info.intimacyType) == GoodIntimacyType.Couple
            ) {
                // A couple ring also allows only one recipient; every other package item returns
                // to multi-select.
                setMode(1)
            } else {
                setMode(-1)
            }
        }



    }


    /**
     * 选中一个账号
     */
    private fun selectItem(uid: Long) {
        // The set changes first, then the matching row's flag is flipped in place and rebound.
        selectedUids.add(uid)
        adapter.items.forEachIndexed { i, item ->
            if (item is SelectItem && item.uid == uid) {
                item.isSelected = true
                adapter.notifyItemChanged(i)
            }
        }
        updateSelectAllButton()
    }


    private fun updateSelectAllButton(){
        micOnMembersSelectorView.binding.selectAllBtn.setText(
            if (isAllSelected) {
                ResourceUtils.getString(R.string.commonui_cancel)
            } else {
                ResourceUtils.getString(R.string.common_all)
            }
        )
        // Every selection change ends here, so the gift state always receives the current set.
        giftViewModel?.selectUsers(selectedUids)
    }

    private fun setMode(mode: Int) {
        this.mode = mode
        if (mode == 1) {
            this.micOnMembersSelectorView.binding.selectAllBtn.setGone()
            // Entering single mode narrows the selection at once to the first listed member who is
            // not the current user; if there is none, the selection is left as it was.
            adapter.itemList.firstOrNull { it.uid != ProfileModule.getCurrentUid() }?.let {
                selectOnly(it.uid)
            }
        } else {
            this.micOnMembersSelectorView.binding.selectAllBtn.setVisible()
        }
    }

    /**
     * 刷新所有项的选中状态
     */
    private fun refreshItemStates() {
        val selectedItems = adapter.itemList.map {
            // apply mutates the adapter's own items, so the map only collects those same objects.
            it.apply {
                isSelected = isUidSelected(uid)
            }
        }.toList()
        // Notifies each position whose uid appears in that collection, which rebinds every row
        // with its new flag.
        adapter.items.forEachIndexed { i, item ->
            if (item is SelectItem) {
                selectedItems.forEach { selectedItem ->
                    if (item.uid == selectedItem.uid) {
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }


    private fun selectAll() {
        selectedUids.clear()
        // Uses only the uids currently listed, so uids chosen earlier that are no longer on a mic
        // are dropped.
        selectedUids.addAll(adapter.itemList.map { it.uid }.toSet())
        refreshItemStates()
        updateSelectAllButton()
    }


    private fun clearSelection() {
        selectedUids.clear()
        refreshItemStates()
        updateSelectAllButton()
    }



    /**
     * 判断用户是否被选中
     */
    private fun isUidSelected(uid: Long): Boolean {
        return selectedUids.contains(uid)
    }

    private fun selectOnly(uid: Long) {
        selectedUids.clear()
        // Clearing before adding guarantees exactly one uid in the set.
        selectedUids.add(uid)
        refreshItemStates()
        updateSelectAllButton()
    }


    /**
     * 取消选中一个账号
     */
    private fun deselectItem(uid: Long) {
        selectedUids.remove(uid)
        adapter.items.forEachIndexed { i, item ->
            if (item is SelectItem && item.uid == uid) {
                item.isSelected = false
                adapter.notifyItemChanged(i)
            }
        }
        updateSelectAllButton()
    }




    override fun onItemClick(selectItem: SelectItem) {
        val uid = selectItem.uid
        // In single mode, tapping the chosen member keeps it chosen rather than clearing it.
        when (mode) {
            1 -> {
                selectOnly(uid)
            }
            else -> {
                // In multi mode, a tap toggles membership in the set.
                if (isUidSelected(uid)) {
                    deselectItem(uid)
                } else {
                    selectItem(uid)
                }
            }
        }
    }



    /**
     * Returns the live set itself, so callers see later changes and their writes bypass the row
     * refresh.
     */
    fun getSelectedUids() = selectedUids

    /**
     * 通过UID获取成员信息
     */
    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // Each call starts a new observation tied to the view lifecycle; only a Success result
        // reaches the callback, and other results are ignored.
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) { if (it is ApiResult.Success) callback(it.value) }
    }

    /**
     * Overrides nothing, so this decoration adds the default item offsets.
     */
    private class MicSelectItemDecoration : RecyclerView.ItemDecoration()

    companion object

}
