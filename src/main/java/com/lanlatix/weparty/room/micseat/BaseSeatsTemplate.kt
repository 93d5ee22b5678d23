package com.lanlatix.weparty.room.micseat

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.couple.api.CoupleApi
import app.level.log.ToastHelper
import app.room.listener2.RoomStateListener
import app.room.member.MemberDataSource
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.runOnMainThread
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.operation.brironix.manager.briroNixManager
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.constant.RoomMicOnlyPermitInviteError
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import com.lanlatix.weparty.room.data.RoomOnMicMode
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.defaults.BaseDefaultSeatView
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * A layout of the room's mic seats (the default rows, a wedding's, ...): each seat view of the
 * layout ([bindSeatViews]) shows its seat as the seat controller reports it, with its user's info
 * from the room's members and his gift wish from the gift-wish manager, which also tells each change
 * of a wish that it hears of; a tap on a free seat takes it (or applies for a seat where only the
 * owner's choice goes on mic), a tap on a taken one opens its user's card.
 */
abstract class BaseSeatsTemplate<SV : BaseDefaultSeatView, VM : BaseSeatsTemplateViewModel>(
    @LayoutRes layoutId: Int
) : BaseFragment(layoutId), MemberDataSource, RoomStateListener {

    abstract val viewModel: VM

    protected val memberViewModel: RoomMemberViewModel by activityViewModels { RoomAttrViewModelFactory() }

    private val seatViewModel: RoomSeatViewModel by activityViewModels { RoomAttrViewModelFactory() }

    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }

    protected val coupleViewModel: CoupleApi? by lazy { CoupleModule.getViewModel(requireActivity()) }

    private val seatViews = LinkedHashMap<MicIndex, SV>()

    /** How many seats a row holds. */
    open val numberOfColumn: Int
        get() = 4

    /** Hands each seat view of the layout to [setSeatView]. */
    abstract fun bindSeatViews()

    /** The first free seat that is not locked, with its view. */
    abstract fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, SV>?

    /** The super seat shown or not, and the deluxe decoration of the owner's and the super seat. */
    abstract fun openSuperMic(isOpen: Boolean, isDecorOn: Boolean)

    /** The room's mic mode or layout changed. */
    abstract fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode)

    open fun setSeatView(index: MicIndex, seatView: SV) {
        seatViews[index] = seatView
        seatView.index = index
        seatView.memberInfoListener = this
        seatView.setOnClickListener { onSeatClick(index) }
    }

    fun getSeatView(index: MicIndex): SV? = seatViews[index]

    fun getSeatView(index: Int): SV? = seatViews[MicIndex.fromIndex(index)]

    fun getSeatViewByUid(uid: Long): SV? = seatViews.values.firstOrNull { it.micSeatInfo?.micUid == uid && it.isShown }

    override fun initViews() {
        super.initViews()
        briroNixManager.addBriroNixListener(this)
        bindSeatViews()
        showSeats(viewModel.seatController.getMicSeatMap())
        viewModel.getVipMicConfig()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.micSeatsInfo.observe(viewLifecycleOwner) { showSeats(it) }
        viewModel.micMode.observe(viewLifecycleOwner) { switchMicMode(it.first, it.second) }
        viewModel.micLock.observe(viewLifecycleOwner) { openSuperMic(it.first, it.second) }
        viewModel.micSpeaking.observe(viewLifecycleOwner) { changed ->
            changed.forEach { getSeatView(it.index)?.setSpeaking(it.speaking) }
        }
    }

    override fun onDestroyView() {
        briroNixManager.removeBriroNixListener(this)
        super.onDestroyView()
    }

    /** Users who left seats ([offMicIndexList], the seats' indexes). */
    open fun onUserOffMic(offMicIndexList: MutableList<Int>) {}

    /** Users who sat down ([onMicMap], by seat index). */
    open fun onUserOnMic(onMicMap: Map<Int, MicSeatInfo>) {}

    private fun showSeats(seats: Map<Int, MicSeatInfo>) {
        val off = mutableListOf<Int>()
        val on = HashMap<Int, MicSeatInfo>()
        seatViews.forEach { (index, view) ->
            val info = seats[index.index] ?: MicSeatInfo(index.index)
            val before = view.micSeatInfo?.micUid ?: 0L
            if (before != 0L && before != info.micUid) off += index.index
            if (!info.isSeatEmpty && before != info.micUid) on[index.index] = info
            view.bindSeatInfo(info)
        }
        if (off.isNotEmpty()) onUserOffMic(off)
        if (on.isNotEmpty()) onUserOnMic(on)
    }

    /**
     * A taken seat opens its user's card; a free one that is not locked is taken, or, in a room
     * that lets only the invited on mic (as known here or as the server answers), applied for by
     * one who does not manage the room.
     */
    open fun onSeatClick(index: MicIndex) {
        val info = getSeatView(index)?.micSeatInfo ?: return
        when {
            !info.isSeatEmpty -> showMemberCard(info.micUid, index)
            // a manager is asked to unlock it
            info.isLock -> if (memberViewModel.isCurrentUserManager()) CommonDialog.CommonDialogBuilder()
                .setMessage(getString(R.string.common_un_lock)).setCancelable(true)
                .setOnConfirmListener { viewModel.seatOperate(MicOperate.MIC_UN_LOCK, index, ProfileModule.getCurrentUid()) }
                .show(requireActivity().supportFragmentManager)
            attrViewModel.getOnMicMode() == RoomOnMicMode.Invite && !memberViewModel.isCurrentUserManager() -> applyOnMic()
            else -> viewModel.seatOperate(MicOperate.MIC_INVITE, index, ProfileModule.getCurrentUid()).observe(viewLifecycleOwner) {
                // A room that seats the invited only takes an application instead.
                if (it is ApiResult.Failure && it.error is RoomMicOnlyPermitInviteError) applyOnMic()
                else if (it is ApiResult.Failure) ToastHelper.showResult(it)
            }
        }
    }

    private fun applyOnMic() {
        if (seatViewModel.currentApplyOnMicStatus() == ApplyOnMicStatus.APPLYING) {
            ToastHelper.showToastRes(R.string.room_apply_on_mic_success_tip)
            return
        }
        seatViewModel.applyOnMic().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) ToastHelper.showToastRes(R.string.room_apply_on_mic_success_tip) else ToastHelper.showResult(it)
        }
    }

    private fun showMemberCard(uid: Long, index: MicIndex) {
        val card = Router.createFragment<BottomDialogFragment>("/room/room_member_info") ?: return
        card.arguments = Bundle().apply {
            putLong("extra_uid", uid)
            putSerializable("extra_mic_seat_index", index)
        }
        card.show(requireActivity().supportFragmentManager)
    }

    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) { if (it is ApiResult.Success) callback(it.value) }
    }

    override fun getMemberRole(memberUid: Long, callback: (MemberRoomRole) -> Unit) {
        callback(memberViewModel.getRoomRole(memberUid))
    }

    override fun getBriroNixStatus(uid: Long, callback: (BriroNixStatus) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = briroNixManager.getUserBriroNixInfo(uid, true)
            if (result is ApiResult.Success) BriroNixStatus.fromStatus(result.value.status)?.let(callback)
        }
    }

    /** Wish statuses (uid to status) that the gift-wish manager heard of: shown on those users' seats. */
    override fun updateCounts(counts: HashMap<Long, Int>) = runOnMainThread {
        counts.forEach { (uid, status) -> getSeatViewByUid(uid)?.onBriroNixStatus(uid, BriroNixStatus.fromStatus(status)) }
    }

    /** The seat view the gift effects and guides aim at for [uid]'s seat. */
    fun getSeatAvatarView(uid: Long): View? = getSeatViewByUid(uid)?.let { it.getAvatarView() ?: it }
}
