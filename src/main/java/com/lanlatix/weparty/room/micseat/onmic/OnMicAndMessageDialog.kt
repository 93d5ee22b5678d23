/*
 * Bottom-sheet dialog that shows a tabbed pager whose tabs depend on the room's on-mic mode. The
 * mode is read once, in initViews, from the activity-scoped RoomAttrViewModel. tabList is replaced
 * before TabPagerAdapter is created and attached, so the adapter and the tab layout both work from
 * the final list. The close icon only dismisses the dialog.
 */
package com.lanlatix.weparty.room.micseat.onmic

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentStateAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.data.RoomOnMicMode
import com.lanlatix.weparty.room.databinding.FragmentRoomMicMessagePanelBinding
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

class OnMicAndMessageDialog : BottomDialogFragment(R.layout.fragment_room_mic_message_panel) {
    companion object {
        const val APPLY_FOR_MIC = 0  // 申请上麦列表
        const val MESSAGE = 1        // 评论区
    }

    private val binding by viewBinding(FragmentRoomMicMessagePanelBinding::bind)

    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }

    /**
     * Fallback for any mode other than Invite, Open or Member: a single message tab.
     */
    private var tabList = listOf(TabItem(ResourceUtils.getString(R.string.room_message_tab), MessageModule.getMessageFragment()))

    override fun initViews() {
        super.initViews()

        val currentOnMicMode = attrViewModel.getOnMicMode()

        // In Invite mode the application list comes first, so index 0 matches APPLY_FOR_MIC and
        // index 1 matches MESSAGE. In Open and Member modes the message tab is the only page, at
        // index 0.
        tabList = when (currentOnMicMode) {
            RoomOnMicMode.Invite -> {
                listOf(
                    TabItem(ResourceUtils.getString(R.string.room_mic_tab), OnMicApplicationFragment()),
                    TabItem(ResourceUtils.getString(R.string.room_message_tab), MessageModule.getMessageFragment())
                )
            }
            RoomOnMicMode.Open, RoomOnMicMode.Member -> {
                listOf(
                    TabItem(ResourceUtils.getString(R.string.room_message_tab), MessageModule.getMessageFragment())
                )
            }
            else -> {
                tabList
            }
        }

        val adapter = TabPagerAdapter()
        binding.viewPager.adapter = adapter
        binding.tabLayout.bindViewPager(binding.viewPager, adapter, 0)

        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Reads tabList on every call, so tabList must already hold its final value when this adapter
     * is attached.
     */
    inner class TabPagerAdapter : BaseFragmentStateAdapter(this@OnMicAndMessageDialog) {

        override fun getItemCount(): Int = tabList.size

        override fun createFragment(position: Int): Fragment {
            // An out-of-range position gives an EmptyFragment instead of throwing, and
            // getPageTitle gives an empty title in the same case.
            return tabList.getOrNull(position)?.fragment ?: EmptyFragment()
        }

        override fun getPageTitle(position: Int): String {
            return tabList.getOrNull(position)?.tabName ?: ""
        }
    }

    data class TabItem(val tabName: String, val fragment: Fragment)
}
