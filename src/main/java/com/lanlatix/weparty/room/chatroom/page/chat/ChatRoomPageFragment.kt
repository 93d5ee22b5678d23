package com.lanlatix.weparty.room.chatroom.page.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import app.room.binding.RoomMainBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.room.chat.ChatMessageFragment
import com.lanlatix.weparty.room.danmaku.DanmakuComp
import com.lanlatix.weparty.room.danmaku.view.DanmakuView
import com.lanlatix.weparty.room.miccharmpk.RoomMicCharmPKComp
import com.lanlatix.weparty.room.nationalday.NationalDayComp
import com.lanlatix.weparty.room.partyacityity.RoomPartyActivityComp
import com.lanlatix.weparty.room.rank.RoomRankDialog
import com.lanlatix.weparty.room.rank.comp.RankEntranceView
import com.lanlatix.weparty.room.share.RoomShareComp
import com.lanlatix.weparty.room.theme.ThemeComp
import com.lanlatix.weparty.room.translate.comp.RoomTranslateSettingComp
import com.lanlatix.weparty.room.translate.comp.RoomVoiceTranslateComp
import com.lanlatix.weparty.room.gift.view.RoomGiftComp
import com.lanlatix.weparty.room.game.GameComp
import com.lanlatix.weparty.room.game.redpacket.RedPacketComp
import com.lanlatix.weparty.room.game.rocket.RoomRocketComp
import com.lanlatix.weparty.room.game.roulette.RouletteComp
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.info.RoomInfoFragment
import com.lanlatix.weparty.room.attr.setting.RoomSettingFragment
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.data.ApplyOnMicStatus
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.micseat.MicSeatFragment
import com.lanlatix.weparty.room.micseat.pk.PKSeatsTemplate
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.roomtask.taskmonitor.monitor.newUserInMicMonitor
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.room.zalrirel.ZalriRelComp

/**
 * The chat room's page ([RoomMainBinding]): the top bar with the room's card, share, settings and
 * exit; the mic seats ([MicSeatFragment]); the message list's place; the bottom bar
 * ([RoomBottomOperateFragment]). The room's layers go into its containers: the side entries under
 * the top bar, the mic seats' bottom row, the bottom right column and the page itself.
 * A room invite's seat ([newInstance], or a new intent's "extra_invite_on_mic_index") is taken.
 */
class ChatRoomPageFragment : BaseChatRoomPageFragment(R.layout.fragment_chat_room_chat) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): ChatRoomPageFragment {
            return ChatRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }

    private val binding by viewBinding(RoomMainBinding::bind)

    private val seatViewModel by activityViewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }

    private val micSeatFragment: MicSeatFragment?
        get() = childFragmentManager.findFragmentById(R.id.id_room_mic_seat) as? MicSeatFragment

    override fun initViews() {
        super.initViews()
        if (micSeatFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.id_room_top_bar_info, RoomInfoFragment())
                .replace(R.id.id_room_mic_seat, MicSeatFragment.newInstance(arguments?.getInt(EXTRA_INVITE_MIC_INDEX, -1) ?: -1))
                .replace(R.id.id_room_chat_message, ChatMessageFragment())
                .replace(R.id.id_room_bottom_bar, RoomBottomOperateFragment())
                .commitNow()
        }
        binding.exitBtn.setOnClickListener { exitRoom(LeaveRoomReason.INITIATIVE) }
        binding.settingBtn.setOnClickListener {
            RoomSettingFragment().show(requireActivity().supportFragmentManager)
        }
    }

    /** The room's effect layers over the page, and the comps that play in them. */
    override fun initComponents() {
        super.initComponents()
        val effectLayers = DynamicLayers(this, binding.root, effectViewIds, ChatRoomDynamicLayerFactory())
        val sideLayers = DynamicLayers(this, binding.roomTopLeftLayout, sideViewIds, ChatRoomSpreadLayerFactory())
        // The bottom right column: the task entries (the red packet, Aladdin), centred on one axis.
        val taskLayers = DynamicLayers(this, binding.roomBottomRightLayout, taskViewIds, ChatRoomTaskLayerFactory())
        // The top right column: the room's game state, its game banner and its activity.
        val gameLayers = DynamicLayers(this, binding.roomTopRightLayout, gameViewIds, ChatMelsaLorLayerFactory())
        // The PK layer under the seats holds the room PK's panel ("/pk/room_pk_panel"), hidden while the room has no PK.
        DynamicLayers(this, binding.roomMicBottomLayout, galdeToViewIds, ChatGaldeToLayerFactory())
            .safeAddView<FragmentContainerView>(R.id.id_chat_room_room_pk_view, {}) { layer ->
                if (childFragmentManager.findFragmentById(layer.id) == null) {
                    Router.createFragment<Fragment>("/pk/room_pk_panel")?.let {
                        it.arguments = Bundle().apply { putLong("extra_room_id", roomService.channelHost.roomId ?: 0L) }
                        childFragmentManager.beginTransaction().replace(layer.id, it).commitNowAllowingStateLoss()
                    }
                }
            }
        ThemeComp(this, binding.flRoomTheme.roomThemeLayout, R.drawable.room_default_bg).attach()
        RoomGiftComp(this, effectLayers, binding.roomMicSeat, ::getSeatViewByUid, ::getOperateItemById).attach()
        RoomMicCharmPKComp(this, sideLayers).attach()
        RoomPartyActivityComp(this).attach()
        NationalDayComp(this, effectLayers).attach()
        ZalriRelComp(this).attach()
        // The owner's room task: new users kept on the mics are reported while the page is open.
        if (roomService.memberController.isRoomOwner(ProfileModule.getCurrentUid())) newUserInMicMonitor.start()
        GameComp(this, gameLayers).attach()
        RedPacketComp(this, taskLayers).attach()
        RouletteComp(this).attach()
        RoomRocketComp(this, effectLayers).attach()
        RoomShareComp(this, binding.shareBtn).attach()
        RoomTranslateSettingComp(this, sideLayers).attach()
        RoomVoiceTranslateComp(this, effectLayers).attach()
        effectLayers.safeAddView<DanmakuView>(R.id.id_chat_room_danmaku_view, {}) { DanmakuComp(this, it).attach() }
        // The room's rank entrance opens its contribution board.
        sideLayers.safeAddView<RankEntranceView>(R.id.id_chat_room_rank_entrance_view, {}) {
            it.throttleClick { RoomRankDialog().show(childFragmentManager) }
        }
        // The headline layer holds the headline module's fragment ("/headline/fragment").
        effectLayers.safeAddView<FragmentContainerView>(R.id.id_chat_room_headline_view, {}) { layer ->
            if (childFragmentManager.findFragmentById(layer.id) == null) {
                Router.createFragment<Fragment>("/headline/fragment")?.let {
                    childFragmentManager.beginTransaction().replace(layer.id, it).commitNowAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        newUserInMicMonitor.stop()
    }

    override fun getSeatViewByUid(uid: Long): View? = micSeatFragment?.getSeatViewByUid(uid)

    /** The page's view of [featureId]: an operate item of the bottom bar or the top bar. */
    override fun getOperateItemById(featureId: Int): View? = view?.findViewById(featureId)

    /** A room invite's seat in the new intent is taken; the page's parts get the intent too. */
    override fun handleNewIntent(intent: Intent?) {
        val index = intent?.getStringExtra("extra_invite_on_mic_index")?.toIntOrNull()
            ?: intent?.getIntExtra("extra_invite_on_mic_index", -1) ?: -1
        if (index >= 0) micSeatFragment?.takeInvitedSeat(index)
        childFragmentManager.fragments.forEach { (it as? BaseFragment)?.onNewIntent(intent) }
    }

    /**
     * Leaving asks first while one's application for a seat waits (leaving takes it back) or while
     * one sits on a seat of a team PK.
     */
    override fun onRoomClose(onClose: (Boolean) -> Unit) {
        val uid = ProfileModule.getCurrentUid()
        val applying = seatViewModel.currentApplyOnMicStatus() == ApplyOnMicStatus.APPLYING
        val tip = when {
            applying -> R.string.room_has_apply_on_mic_exit_room_tip
            PKSeatsTemplate.isPkSeat(roomService.micController.getMicUserIndex(uid)) -> R.string.room_pk_leave_room_tip
            else -> return onClose(true)
        }
        CommonDialog.CommonDialogBuilder()
            .setContent(ResourceUtils.getString(tip))
            .setOnConfirm {
                if (applying) seatViewModel.cancelOnMicApply()
                onClose(true)
            }
            .setOnCancelListener { onClose(false) }
            .show(childFragmentManager)
    }

    /** The chat page keeps nothing from being minimised: the room stays joined, seats and applications as they are. */
    override fun onRoomMinimize(onMinimize: (Boolean) -> Unit) = onMinimize(true)
}
