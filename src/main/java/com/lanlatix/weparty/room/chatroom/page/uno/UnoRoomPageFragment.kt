package com.lanlatix.weparty.room.chatroom.page.uno

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.room.binding.RoomBottomBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import app.url.UrlConfig
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.weldadex.uno.data.GameResultDialogData
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorTopBar
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.uno.comp.BetsCountCoinsComp
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.uno.dialog.result.UnoGameResultDialog
import com.lanlatix.weparty.uno.manager.getUnoManager
import com.lanlatix.weparty.uno.viewmodel.UnoViewModel
import com.lanlatix.weparty.zalvovo.data.Game

/**
 * The room's page while it plays UNO: the game's top bar, the fee and the winner's coins, and the
 * game's own page of its flow ([UnoRoomPage]: the four seats while it waits for players, the game
 * once it has started). A room invite's game seat ([newInstance]'s mic index) is taken once the
 * page shows.
 */
class UnoRoomPageFragment : BaseChatRoomPageFragment(R.layout.fragment_room_game_page) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): UnoRoomPageFragment {
            return UnoRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }

    private val binding by viewBinding(RoomBottomBinding::bind)

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    private val unoViewModel by activityViewModels<UnoViewModel>()

    private var page: UnoRoomPage? = null

    override fun initViews() {
        super.initViews()
        // The page waits for the game: a start notice of the room's game is taken from now on.
        unoViewModel.onGameViewReady()
        getUnoManager().pauseGame()
        MelsaLorTopBar(this, Game.UNO, binding.topBar, {
            Router.build(requireActivity(), "/web/full_screen").withExtra("extra_url", UrlConfig.unoRuleUrl).navigate()
        }) { melsaLorViewModel.close() }.apply { attach() }.setTitle(null)
        BetsCountCoinsComp(this, binding.matchingTitle).attach()
        showPage(melsaLorViewModel.fetchMelsaLorInfo()?.isGaming() == true)
        val inviteMicIndex = arguments?.getInt(EXTRA_INVITE_MIC_INDEX, -1) ?: -1
        if (inviteMicIndex >= 0) {
            (childFragmentManager.findFragmentByTag(UnoRoomPage.PREPARE.tag) as? UnoPrepareFragment)
                ?.takeSeat(MicIndex.fromIndex(inviteMicIndex))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        melsaLorViewModel.gameInfo.observe(viewLifecycleOwner) { showPage(it?.isGaming() == true) }
        unoViewModel.roomData.observe(viewLifecycleOwner) { if (it != null) showPage(true) }
        // the game's result, which its page reports as the game ends, outlasts the game's page
        unoViewModel.gameMessageData.observe(viewLifecycleOwner) { roster ->
            val data = roster as? GameResultDialogData ?: return@observe
            UnoGameResultDialog().apply { arguments = Bundle().apply { putParcelable("extra_result_data", data) } }
                .show(childFragmentManager, "uno_game_result")
        }
    }

    /** The seats while the game waits for players, the game once it has started. */
    private fun showPage(gaming: Boolean) {
        val next = if (gaming) UnoRoomPage.GAME else UnoRoomPage.PREPARE
        if (page == next) return
        page = next
        childFragmentManager.beginTransaction().replace(R.id.id_room_mic_seat, next.init(), next.tag).commitNow()
    }

    override fun getSeatViewByUid(uid: Long): View? =
        (childFragmentManager.findFragmentByTag(UnoRoomPage.PREPARE.tag) as? UnoPrepareFragment)?.getSeatViewByUid(uid)

    override fun getOperateItemById(featureId: Int): View? = null

    override fun handleNewIntent(intent: Intent?) {}

    override fun onRoomClose(onClose: (Boolean) -> Unit) = onClose(true)

    override fun onRoomMinimize(onMinimize: (Boolean) -> Unit) = onMinimize(true)
}
