/*
 * Drives five operation buttons (mute, invite or remove from seat, leave game, lock, kick) for one
 * target user on one mic seat. updateSeatView sets each button's icon and a matching OperateStatus
 * field from the seat info, the game state and the dialog source. Each click listener reads its
 * status field first and may show a toast and stop, or else calls the seat or member view model.
 * Seat info is applied once in initViews and again on each micSeatsInfo emission that contains
 * this seat. Request results arrive as LiveData observed on viewLifecycleOwner, and success
 * dismisses a BaseDialogFragment host.
 */
package com.lanlatix.weparty.room.member.component

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.level.log.ToastHelper
import app.room.binding.MicOperateLayoutBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModelLazy
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.MicSeatStatus
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.constant.RoomCantKickAntiKickError
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.micseat.pk.PKSeatsTemplate
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

/**
 * userId is the user being operated on, not the viewer (the viewer is
 * ProfileModule.getCurrentUid()). micIndex may be MicIndex.MIC_OFF, and in that case invite picks
 * a free seat instead of this one.
 */
class MicSeatOperateComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: MicOperateLayoutBinding,
    val userId: Long,
    val micIndex: MicIndex,
    private val sourceType: MemberInfoDialogSource?,
) : ViewComponent(lifecycleOwner) {

    /**
     * Scoped to the host activity's ViewModelStore, so other components of the same activity share
     * this instance; hostActivity!! throws on first access if there is no activity.
     */
    private val seatViewModel by viewModelLazy(
        RoomSeatViewModel::class,
        { hostActivity!!.viewModelStore },
        { RoomAttrViewModelFactory() }
    )
    private val memberViewModel by viewModelLazy(
        RoomMemberViewModel::class,
        {
            // Prefers the host fragment's store and falls back to the activity's, so this instance
            // can differ from one the activity itself holds.
            val owner: ViewModelStoreOwner = hostFragment ?: hostActivity!!
            owner.viewModelStore
        },
        { RoomAttrViewModelFactory() }
    )

    private val melsaLorViewModel by viewModelLazy(
        MelsaLorViewModel::class,
        { hostActivity!!.viewModelStore },
        { RoomAttrViewModelFactory() }
    )

    companion object {
        // No listener checks every value. Mute gates on NO_PERMISSION and OPERATION_FAILED, invite
        // on IN_PROGRESS, leave on NEED_IN_THE_GAME and IN_PROGRESS, lock on IN_PROGRESS and
        // OPERATION_FAILED, and kick on IN_PROGRESS and NO_PERMISSION; any other value lets the
        // click proceed.
        enum class OperateStatus {
            NORMAL,                 // 正常
            NO_PERMISSION,          // 没有权限
            IN_PROGRESS,            // 操作中
            OPERATION_FAILED,       // 操作失败
            NEED_IN_THE_GAME        // 需要在游戏中
        }
    }

    /**
     * Every status starts as OPERATION_FAILED and holds until the first updateSeatView call, which
     * initViews makes before it registers any listener.
     */
    var muteStatus: OperateStatus = OperateStatus.OPERATION_FAILED
    var inviteStatus: OperateStatus = OperateStatus.OPERATION_FAILED
    var lockStatus: OperateStatus = OperateStatus.OPERATION_FAILED
    var kickStatus: OperateStatus = OperateStatus.OPERATION_FAILED
    var leaveGameStatus: OperateStatus = OperateStatus.OPERATION_FAILED

    /**
     * initViews applies the current seat snapshot before observeViewModel attaches, so the buttons
     * are set even if micSeatsInfo has not emitted yet.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        // Reads the seat synchronously so the icons and statuses are valid before the first
        // LiveData emission.
        updateSeatView(seatViewModel.getMicSeatInfo(micIndex))
        binding.muteButton.setOnClickListener {
            if (muteStatus == OperateStatus.NO_PERMISSION) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_seat_operate_no_permission))
                return@setOnClickListener
            }
            if (muteStatus == OperateStatus.OPERATION_FAILED) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_user_not_on_seat))
                return@setOnClickListener
            }
            // When LevelModule reports enabled, the click ends here after the status checks,
            // without a request.
            if (LevelModule.isLevelEnabled()) return@setOnClickListener
            // The toggle direction comes from the live isMute at click time, not from the icon, so
            // a stale icon still sends the opposite of the current state.
            if (seatViewModel.getMicSeatInfo(micIndex).isMute) {
                seatViewModel.operateMic(MicOperate.MIC_UN_MUTE, micIndex, userId)
            } else {
                seatViewModel.operateMic(MicOperate.MIC_MUTE, micIndex, userId)
            }
        }

        binding.inviteButton.setOnClickListener {
            if (inviteStatus == OperateStatus.IN_PROGRESS) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_seat_operate_in_progress))
                return@setOnClickListener
            }
            if (LevelModule.isLevelEnabled()) return@setOnClickListener
            // If the target sits on this seat, the button removes them (MIC_LISTEN). This matches
            // the invite icon chosen at the end of updateSeatView.
            if (seatViewModel.getMicSeatInfo(micIndex).micUid == userId) {
                // 此时已经在麦上，下麦
                if (PKSeatsTemplate.isPkSeat(micIndex)) {
                    // The tip depends on whether the target is the viewer, leaving their own seat
                    // or removing someone else. Only PK seats ask for confirmation.
                    val tip = if (userId == ProfileModule.getCurrentUid()) {
                        ResourceUtils.getString(R.string.room_pk_leave_mic_tip)
                    } else {
                        ResourceUtils.getString(R.string.room_pk_kick_mic_tip)
                    }
                    CommonDialog.CommonDialogBuilder().setMessage(tip)
                        .setCancelable(true)
                        .setOnConfirmListener {
                            seatViewModel.operateMic(MicOperate.MIC_LISTEN, micIndex, userId)
                        }.setButtonColor(CommonThemeColor.PINK.value)
                        .setCancelable(true)
                        .show(getHostFragmentManager())
                } else {
                    seatViewModel.operateMic(MicOperate.MIC_LISTEN, micIndex, userId)
                }
            } else {
                // MIC_OFF means the target has no seat. emptyMicIndex chooses one, and a null
                // result makes the click do nothing.
                if (micIndex == MicIndex.MIC_OFF) {
                    seatViewModel.emptyMicIndex()?.let {
                        seatViewModel.operateMic(MicOperate.MIC_INVITE, it, userId)
                    }
                } else {
                    seatViewModel.operateMic(MicOperate.MIC_INVITE, micIndex, userId)
                }
            }
        }

        binding.leaveButton.setOnClickListener {
            if (leaveGameStatus == OperateStatus.NEED_IN_THE_GAME) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_seat_operate_need_in_the_game))
                return@setOnClickListener
            }
            if (leaveGameStatus == OperateStatus.IN_PROGRESS) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_seat_operate_in_progress))
                return@setOnClickListener
            }
            // Only acts while a current game exists; with no game the click is silently ignored.
            // Leave is NORMAL only for the MelsaLorPrepare source.
            roomService.melsaLorController.currentGame?.also {
                seatViewModel.kickMelsaLorMatching(it.game, micIndex, userId).observe(viewLifecycleOwner) { result ->
                    if (result is ApiResult.Success) {
                        // Success closes the host only when it is a BaseDialogFragment; any other
                        // host stays open.
                        hostFragment?.let {
                            if (it is BaseDialogFragment) it.dismiss()
                        }
                    } else {
                        ToastHelper.showFailureResult(result)
                    }
                }
            }
        }
        binding.lockButton.setOnClickListener {
            if (lockStatus == OperateStatus.IN_PROGRESS) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_seat_operate_in_progress))
                return@setOnClickListener
            }
            if (lockStatus == OperateStatus.OPERATION_FAILED) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_user_not_on_seat))
                return@setOnClickListener
            }
            if (LevelModule.isLevelEnabled()) return@setOnClickListener
            // Unlocking never asks for confirmation, but locking a PK seat does, using the same
            // tip as kicking from a PK seat.
            if (seatViewModel.getMicSeatInfo(micIndex).isLock) {
                seatViewModel.operateMic(MicOperate.MIC_UN_LOCK, micIndex, userId)
            } else {
                if (PKSeatsTemplate.isPkSeat(micIndex)) {
                    CommonDialog.CommonDialogBuilder().setMessage(ResourceUtils.getString(R.string.room_pk_kick_mic_tip))
                        .setOnConfirmListener {
                            seatViewModel.operateMic(MicOperate.MIC_LOCK, micIndex, userId)
                        }.setButtonColor(CommonThemeColor.PINK.value)
                        .setCancelable(true)
                        .show(getHostFragmentManager())
                } else {
                    seatViewModel.operateMic(MicOperate.MIC_LOCK, micIndex, userId)
                }
            }
        }
        binding.kickButton.setOnClickListener {
            if (kickStatus == OperateStatus.IN_PROGRESS) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_seat_operate_in_progress))
                return@setOnClickListener
            }
            if (kickStatus == OperateStatus.NO_PERMISSION) {
                ToastHelper.showToastText(ResourceUtils.getString(R.string.room_mic_seat_operate_no_permission))
                return@setOnClickListener
            }
            if (LevelModule.isLevelEnabled()) return@setOnClickListener
            // A PK seat gets the PK tip with a pink button; any other seat gets the kick-out tip
            // with a white button. Confirming runs kickOutRoom for this target.
            val (multiLineContent, buttonColor) = if (PKSeatsTemplate.isPkSeat(micIndex)) {
                Pair(
                    ResourceUtils.getString(R.string.room_pk_kick_mic_tip),
                    CommonThemeColor.PINK.value
                )
            } else {
                Pair(
                    ResourceUtils.getString(R.string.room_kick_out_user_tip),
                    CommonThemeColor.WHITE.value
                )
            }
            CommonDialog.CommonDialogBuilder().setMessage(multiLineContent)
                .setOnConfirmListener {
                    kickOutRoom(userId)
                }
                .setOnCancelListener {
                }
                .setCancelable(true)
                .setButtonColor(buttonColor)
                .build().show(getHostFragmentManager(), "KickOutDialog")
        }
    }

    private fun observeViewModel() {
        with(seatViewModel) {
            // The map is keyed by micIndex.index. If this seat is missing from an emission,
            // nothing updates and the status fields keep their earlier values.
            micSeatsInfo.observe(viewLifecycleOwner) { seatsMap ->
                seatsMap[this@MicSeatOperateComp.micIndex.index]?.let { seatInfo ->
                    updateSeatView(seatInfo)
                }
            }
        }
    }

    /**
     * Order matters. MelsaLorPrepare source comes first, then the in-game state, then the plain
     * seat state. Both early returns skip the invite, kick and leave updates at the end.
     */
    fun updateSeatView(seatInfo: MicSeatInfo) {
        // The MelsaLorPrepare source blocks invite and lock as IN_PROGRESS and is the only path
        // that sets leave to NORMAL. Kick and mute depend on isCurrentUserAdmin.
        if (sourceType == MemberInfoDialogSource.MelsaLorPrepare) {
            binding.lockButton.setImageResource(R.drawable.room_operate_lock_disable_ic)
            binding.inviteButton.setImageResource(R.drawable.room_operate_invite_disable_ic)
            inviteStatus = OperateStatus.IN_PROGRESS
            lockStatus = OperateStatus.IN_PROGRESS
            binding.leaveButton.setImageResource(R.drawable.room_operate_leave_game)
            leaveGameStatus = OperateStatus.NORMAL
            if (memberViewModel.isCurrentUserAdmin()) {
                binding.kickButton.setImageResource(R.drawable.room_operate_kick_out_ic_disable)
                kickStatus = OperateStatus.NO_PERMISSION
            } else {
                binding.kickButton.setImageResource(R.drawable.room_operate_kick_out_ic)
                kickStatus = OperateStatus.NORMAL
            }
            if (memberViewModel.isCurrentUserAdmin()) {
                binding.muteButton.setImageResource(R.drawable.room_operate_un_mute_disable_ic)
                muteStatus = OperateStatus.NO_PERMISSION
            } else {
                binding.muteButton.setImageResource(
                    if (seatInfo.micStatus == MicSeatStatus.MUTE.status) {
                        R.drawable.room_operate_un_mute_ic
                    } else {
                        R.drawable.room_operate_mute_ic
                    }
                )
                muteStatus = OperateStatus.NORMAL
            }
            return
        }
        // Taken when a game is running and the target is on a game seat, or whenever the source is
        // RoomGaming, even with no game info. Mute is the only button left NORMAL here.
        val gameInfo = melsaLorViewModel.fetchMelsaLorInfo()
        if ((gameInfo != null && gameInfo.isGaming() && melsaLorViewModel.isUserOnSeat(userId)) || sourceType == MemberInfoDialogSource.RoomGaming) {
            binding.apply {
                lockButton.setImageResource(R.drawable.room_operate_lock_disable_ic)
                inviteButton.setImageResource(R.drawable.room_operate_invite_disable_ic)
                kickButton.setImageResource(R.drawable.room_operate_kick_out_ic_disable)
                leaveButton.setImageResource(R.drawable.room_operate_leave_game_disable)
                muteButton.setImageResource(
                    if (seatInfo.micStatus == MicSeatStatus.MUTE.status) {
                        R.drawable.room_operate_un_mute_ic
                    } else {
                        R.drawable.room_operate_mute_ic
                    }
                )
            }
            lockStatus = OperateStatus.IN_PROGRESS
            inviteStatus = OperateStatus.IN_PROGRESS
            kickStatus = OperateStatus.IN_PROGRESS
            leaveGameStatus = OperateStatus.IN_PROGRESS
            muteStatus = OperateStatus.NORMAL
            return
        }
        when {
            // With an invalid seat index, mute and lock become OPERATION_FAILED, so clicking
            // either shows the not-on-seat toast.
            seatInfo.isMicIndexInvalid() -> {
                binding.muteButton.setImageResource(R.drawable.room_operate_un_mute_disable_ic)
                binding.lockButton.setImageResource(R.drawable.room_operate_lock_disable_ic)
                lockStatus = OperateStatus.OPERATION_FAILED
                muteStatus = OperateStatus.OPERATION_FAILED
            }

            // A game seat cannot be locked (IN_PROGRESS), but mute stays usable.
            seatInfo.isGameMicIndex() -> {
                binding.lockButton.setImageResource(R.drawable.room_operate_lock_disable_ic)
                binding.muteButton.setImageResource(
                    if (seatInfo.micStatus == MicSeatStatus.MUTE.status) {
                        R.drawable.room_operate_un_mute_ic
                    } else {
                        R.drawable.room_operate_mute_ic
                    }
                )
                muteStatus = OperateStatus.NORMAL
                lockStatus = OperateStatus.IN_PROGRESS
            }

            else -> {
                binding.muteButton.setImageResource(
                    if (seatInfo.micStatus == MicSeatStatus.MUTE.status) {
                        R.drawable.room_operate_un_mute_ic
                    } else {
                        R.drawable.room_operate_mute_ic
                    }
                )
                // The icon compares micStatus with LOCK, while the lock click reads isLock from a
                // fresh getMicSeatInfo.
                binding.lockButton.setImageResource(
                    if (seatInfo.micStatus == MicSeatStatus.LOCK.status) {
                        R.drawable.room_operate_un_lock_ic
                    } else {
                        R.drawable.room_operate_lock_ic
                    }
                )
                lockStatus = OperateStatus.NORMAL
                muteStatus = OperateStatus.NORMAL
            }
        }
        // Reached only after one of the three when branches, so invite and kick end as NORMAL and
        // leave as NEED_IN_THE_GAME for every plain seat state.
        binding.inviteButton.setImageResource(
            if (seatInfo.micUid == userId) {
                R.drawable.room_operate_kick_mic_ic
            } else {
                R.drawable.room_operate_invite_ic
            }
        )
        binding.kickButton.setImageResource(R.drawable.room_operate_kick_out_ic)
        binding.leaveButton.setImageResource(R.drawable.room_operate_leave_game_disable)
        kickStatus = OperateStatus.NORMAL
        inviteStatus = OperateStatus.NORMAL
        leaveGameStatus = OperateStatus.NEED_IN_THE_GAME
    }

    /**
     * Success dismisses a BaseDialogFragment host. A Failure with RoomCantKickAntiKickError shows
     * its msg in a dialog that cannot be cancelled, and any other Failure shows a failure toast.
     * Results that are neither Success nor Failure are ignored.
     */
    private fun kickOutRoom(userId: Long) {
        memberViewModel.kickOutRoom(userId).observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                hostFragment?.let {
                    if (it is BaseDialogFragment) it.dismiss()
            }
            } else if (result is ApiResult.Failure) {
                // result.error can be read as RoomCantKickAntiKickError inside this branch only
                // because the is check smart-casts it.
                if (result.error is RoomCantKickAntiKickError) {
                    CommonDialog.CommonDialogBuilder()
                        .setMessage(result.error.msg)
                        .setCancelable(false)
                        .build().show(getHostFragmentManager())
                } else {
                    ToastHelper.showFailureResult(result)
                }
            }
        }
    }

}
