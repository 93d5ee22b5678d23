/*
 * A bottom-sheet dialog that shows a room-info header above a two-page pager, with one page for
 * room details and one for the member list. initComponents attaches RoomInfoComp to the header,
 * and initViews connects the pager adapter to the tab layout. initViews then posts a task that
 * binds the mic-apply dot once the tab views exist. The report icon appears only when the current
 * user is not the room owner, and observeViewModel hides the whole header for MIC_GRAB rooms.
 */
package com.lanlatix.weparty.room.attr.info

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanlatix.frame.aab.util.localizedString
import com.lanlatix.frame.ext.FragmentExt
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.member.dot.micMemberApplyDot
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.info.comp.RoomInfoComp
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.frame.base.unsafeLazy
import roombinding.DialogRoomDetailInfoBinding
import app.binding2.TabItemBinding
import app.ui.utils.dp
import app.ui.utils.gone
import app.ui.utils.invisible
import app.ui.utils.visible

class RoomDetailInfoDialogFragment : BottomDialogFragment(R.layout.dialog_room_detail_info) {

    companion object {
        const val TAG = "RoomDetailInfoDialogFragment"
        const val TAB_INDEX_DETAIL = 0
        const val TAB_INDEX_MIC_MEMBER = 1
    }

    override val fgTag: String = TAG

    private val binding by viewBinding(DialogRoomDetailInfoBinding::bind)

    /**
     * Scoped to this dialog, not the activity, and built by RoomAttrViewModelFactory; here it is
     * read only for the room owner uid.
     */
    private val memberViewModel by viewModels<RoomMemberViewModel>(
        ownerProducer = { this },
        factoryProducer = { RoomAttrViewModelFactory() }
    )

    private val pageAdapter by unsafeLazy {
        DetailPageAdapter()
    }

    /**
     * Seventy percent of the screen height, truncated, so a 2000 px screen gives a 1400 px sheet.
     */
    override val height: Int
        get() = (ScreenUtils.getScreenHeight() * 0.7f).toInt()

    override fun initComponents() {
        super.initComponents()
        RoomInfoComp(this, binding.layoutRoomInfo).attach()
    }

    override fun initViews() {
        super.initViews()
        // 设置Tab栏， 往Tab栏中填充内容
        binding.vpContent.adapter = pageAdapter
        binding.commonTabLayout.bindViewPagerWithAdapter(binding.vpContent, pageAdapter, 0)
        // Posting defers the work until after the tab layout has handled the binding above, so
        // getTabAt can find the custom tab views.
        binding.commonTabLayout.post {
            accessMemberTabElements()
            binding.commonTabLayout.setTabPadding(4.dp, 0, 4.dp, 0)
        }
        // 举报选项
        val isMyRoom = memberViewModel.getRoomOwnerUid() == ProfileModule.getCurrentUid()
        binding.layoutRoomInfo.reportIv.isVisible = !isMyRoom
        binding.layoutRoomInfo.reportIv.setOnClickListener {
            // When the room id is null, the tap does nothing.
            roomService.channelHost.roomId?.let {
                ZalriRelModule.reportRoom(
                    it,
                    ReportFrom.ROOM_DETAIL
                )
            }
        }
    }

    private fun accessMemberTabElements() {
        // The posted task may run after the fragment has been removed, and touching binding then
        // would fail, so it returns early.
        if (!FragmentExt.isFragmentAlive(this)) {
            return
        }
        // getTabAt returns null when the tab does not exist, and the safe call then skips the
        // whole block.
        binding.commonTabLayout.tabLayout.getTabAt(TAB_INDEX_MIC_MEMBER)?.apply {
            customView?.run {
                // the apply dot is only shown on the default tab style
                if (binding.commonTabLayout.tabType == 0) {
                    val itemBinding = TabItemBinding.bind(this)
                    // Observing with viewLifecycleOwner ends the dot updates when the dialog's
                    // view is destroyed.
                    itemBinding.dot.observeDot(

                        viewLifecycleOwner,
                        micMemberApplyDot
                    )
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // In MIC_GRAB rooms the header root is gone, which hides the report icon as well. Other
        // room types show the header and re-apply the owner check from initViews.
        if (roomService.attrController.getRoomType() == RoomType.MIC_GRAB) {

            binding.layoutRoomInfo.reportIv.invisible()
            binding.layoutRoomInfo.root.gone()
        } else {
            binding.layoutRoomInfo.reportIv.isVisible =
                memberViewModel.getRoomOwnerUid() != ProfileModule.getCurrentUid()
            binding.layoutRoomInfo.root.visible()
        }
    }

    inner class DetailPageAdapter : BaseFragmentAdapter(this@RoomDetailInfoDialogFragment) {

        /**
         * Only positions 0 and 1 exist, and any position other than TAB_INDEX_DETAIL falls to the
         * member page.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_INDEX_DETAIL -> RoomDetailInfoFragment()
                else -> RoomMemberFragment()
            }
        }

        override fun getPageTitle(position: Int): String {
            return when (position) {
                // The detail title comes from the app module's resources, while the member title
                // comes from this room module's R.
                TAB_INDEX_DETAIL -> localizedString(com.lanlatix.weparty.R.string.profile_profile)
                else -> localizedString(R.string.room_member)
            }
        }
    }

}
