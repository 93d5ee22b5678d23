/*
 * Shows the uids as SelectItem rows in a horizontal list. MemberSelectItemViewBinder gets this
 * component as both its data source and its listener, so it loads each row's profile through
 * getMemberInfo and reports taps to onItemClick. The picks live only in selectedUids. After every
 * change the whole row list is rebuilt, and a copy of the set is handed to the host activity's
 * gift view model.
 */
package com.lanlatix.weparty.gift.components

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.notify.SelectItem
import app.room.member.MemberDataSource
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.view.MicOnMembersSelectorView
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.micseat.view.select.adapter.MemberSelectItemViewBinder
import kotlinx.coroutines.launch
import listener.MemberSelectListener
import platform.ApiResult

/**
 * The single gift panel's receivers: the users its opener passed ([uids], the call's peer) show in
 * [selectorView], each with its avatar (off the mic), all picked at first; a tap picks or drops one, the button
 * picks all or none. The picked ones are set in the host's gift view model each time the panel
 * shows and on each change.
 */
class GiftPanelMembersSelectorComp(
    lifecycleOwner: LifecycleOwner,
    private val selectorView: MicOnMembersSelectorView,
    private val uids: LongArray,
) : ViewComponent(lifecycleOwner), MemberDataSource, MemberSelectListener {

    private val adapter = MultiTypeAdapter()

    /**
     * Starts with every uid picked; the LinkedHashSet keeps the picks in insertion order.
     */
    private val selectedUids = LinkedHashSet(uids.toList())

    override fun onCreate() {
        super.onCreate()
        selectorView.binding.recyclerView.layoutManager = LinearLayoutManager(selectorView.context, RecyclerView.HORIZONTAL, false)
        adapter.register(SelectItem::class.java, MemberSelectItemViewBinder(this, this))
        selectorView.binding.recyclerView.adapter = adapter
        selectorView.binding.selectAllBtn.setOnClickListener {
            // The choice is by count. With three uids all picked, a tap clears them all; with two
            // of three picked, the tap adds the missing one.
            if (selectedUids.size == uids.size) selectedUids.clear() else selectedUids.addAll(uids.toList())
            onSelectionChanged()
        }
        showMembers()
    }

    override fun onResume() {
        super.onResume()
        // The picks are handed over again on every resume, and toSet passes a copy so later taps
        // do not change what the view model holds.
        GiftModule.observeGiftState(requireHostActivity())?.selectUsers(selectedUids.toSet())
    }

    override fun onItemClick(selectItem: SelectItem) {
        // remove returns false when the uid was not picked, so this single line picks or drops it.
        if (!selectedUids.remove(selectItem.uid)) selectedUids.add(selectItem.uid)
        onSelectionChanged()
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        // The callback runs only on success, so a failed lookup leaves the row as it was; the
        // coroutine ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            val info = ProfileModule.getUserInfoByUid(uid, false, null)
            if (info is ApiResult.Success) callback(info.value)
        }
    }

    private fun onSelectionChanged() {
        showMembers()
        GiftModule.observeGiftState(requireHostActivity())?.selectUsers(selectedUids.toSet())
    }

    private fun showMembers() {
        // Every row is given the MIC_OFF index, whatever seat the user is on.
        adapter.setItems(uids.map { SelectItem(uid = it, micIndex = MicIndex.MIC_OFF.index, isSelected = it in selectedUids) })
        adapter.notifyDataSetChanged()
        // The button reads cancel only when every uid is picked; otherwise it offers to pick all.
        selectorView.binding.selectAllBtn.text = ResourceUtils.getString(
            if (selectedUids.size == uids.size) R.string.commonui_cancel else R.string.common_all
        )
    }
}
