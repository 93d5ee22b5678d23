/*
 * Shows one chat-room page at a time inside a single container and switches it as game state
 * changes. Page requests come from several places: the game info in an activity-scoped view model
 * at view setup, and invite and game events observed later. Each request goes through showPage,
 * which maps a game type to a page, has that page build its fragment asynchronously, and swaps the
 * fragment in with a child transaction. Close, minimize, intent, touch and view lookups go to
 * whichever page is current, with defaults when none is shown.
 */
package com.lanlatix.weparty.room.chatroom

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.game.match.EventMarker
import com.lanlatix.frame.ext.isFragmentAlive
import com.lanlatix.frame.ext.isFragmentValid
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.floatview.view.FloatRoomCallback
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.BaseRoomFragment
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.chat.ChatRoomPageFragment
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import invite.InviteViewModel

/**
 * 聊天房页面
 */
class ChatRoomFragment : BaseRoomFragment(RoomType.CHAT, R.layout.fragment_chat_room), EventMarker,
    FloatRoomCallback {

    companion object {

        private const val EXTRA_INVITE_ON_MIC_INDEX = "extra_invite_on_mic_index"
        private const val EXTRA_INVITE_GAME_MIC_INDEX = "extra_invite_game_mic_index"

        /**
         * Both indexes are put in the arguments bundle so that onCreate can read them back,
         * including after the fragment is recreated.
         */
        fun newInstance(onMicIndex: Int, gameMicIndex: Int): ChatRoomFragment {
            return ChatRoomFragment().apply {
                val args = Bundle()
                args.putInt(EXTRA_INVITE_ON_MIC_INDEX, onMicIndex)
                args.putInt(EXTRA_INVITE_GAME_MIC_INDEX, gameMicIndex)
                this.arguments = args
            }
        }
    }

    /**
     * Set only after a page fragment has been built and committed, so it stays null until the
     * first page appears.
     */
    private var currFragment: BaseFragment? = null

    private val currPageFragment: BaseChatRoomPageFragment?
        get() = currFragment as? BaseChatRoomPageFragment

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity; the
     * invite view model below belongs to this fragment only.
     */
    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> {
        RoomAttrViewModelFactory()
    }
    private val eventViewModel by viewModels<InviteViewModel>()

    private val fragmentList = ArrayList<BaseFragment>()

    /**
     * 被邀请从哪个麦位上麦
     */
    private var inviteOnMicIndex = -1
    /**
     * 被邀请从哪个麦位进入游戏房
     */
    private var inviteGameMicIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or a missing key both give -1, which means there is no invite.
        inviteOnMicIndex = arguments?.getInt(EXTRA_INVITE_ON_MIC_INDEX, -1) ?: -1
        inviteGameMicIndex = arguments?.getInt(EXTRA_INVITE_GAME_MIC_INDEX, -1) ?: -1
    }
    override fun initViews() {
        super.initViews()
        val gameInfo = melsaLorViewModel.fetchMelsaLorInfo()
        showPage(gameInfo?.game)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        eventViewModel.inviteSentSignal.observe(viewLifecycleOwner) {
            showPage(ChatRoomPage.CHAT)
        }
        eventViewModel.gameLiveData.observe(viewLifecycleOwner) { game ->
            showPage(game.type)
        }
        // The pair's second element supplies the game mic index, and its first element's game type
        // picks the page.
        eventViewModel.inviteOnMicLiveData.observe(viewLifecycleOwner) {
            inviteGameMicIndex = it.second.index
            showPage(it.first.type)
        }
        melsaLorViewModel.getGameInfoEvent().observe(viewLifecycleOwner) {
            showPage(it?.game)
        }
        melsaLorViewModel.getExitEvent().observe(viewLifecycleOwner) {
            showPage(ChatRoomPage.CHAT)
        }
    }

    override fun onRoomClose(close: (Boolean) -> Unit) {
        // When no page is shown, closing is allowed at once through close(true).
        currPageFragment?.apply {
            onRoomClose(close)
        } ?: close(true)
    }

    override fun onRoomMinimize(minimize: (Boolean) -> Unit) {
        // The current page can refuse minimising, as it can refuse closing.
        currPageFragment?.onRoomMinimize(minimize) ?: minimize(true)
    }

    fun getSeatViewByUid(uid: Long): View? = currPageFragment?.getSeatViewByUid(uid)

    fun getOperateItemById(id: Int): View? = currPageFragment?.getOperateItemById(id)

    /**
     * Game.fromType maps the raw type to a game. For example, a null type or a type outside the
     * five listed games falls through to the chat page.
     */
    private fun showPage(game: Int?) {
        when (Game.fromType(game)) {
            Game.LUDO -> {
                showPage(ChatRoomPage.LUDO)
            }

            Game.RALSATRA -> {
                showPage(ChatRoomPage.RALSATRA)
            }

            Game.UNO -> {
                showPage(ChatRoomPage.UNO)
            }

            Game.DOMINO -> {
                showPage(ChatRoomPage.DOMINO)
            }

            Game.OBLANEX -> {
                showPage(ChatRoomPage.OBLANEX)
            }

            else -> {
                showPage(ChatRoomPage.CHAT)
            }
        }
    }

    /**
     * Only a switch back to chat plays the exit-to-icon animation on the outgoing page; every
     * other switch passes 0, which means no animation.
     */
    private fun getExitAnim(newPage: ChatRoomPage): Int {
        return if (newPage.tag == ChatRoomPage.CHAT.tag) {
            R.anim.room_game_exit_to_icon
        } else {
            0
        }
    }

    private fun showPage(page: ChatRoomPage) {
        // Pages are identified by fragment tag, so requesting the page already shown does nothing;
        // for example, repeated exit events while chat is showing are ignored.
        if (currFragment?.tag == page.tag) return
        val ctx = activity ?: return
        eventViewModel.openChatRoom(page)
        // The chat page receives the on-mic invite index, and game pages receive the game mic
        // index.
        page.init(ctx, if (page == ChatRoomPage.CHAT) inviteOnMicIndex else inviteGameMicIndex) { fragment ->
            if (!isFragmentValid) return@init
            // A null fragment means the page could not be built. Chat is used as a fallback only
            // when nothing is shown yet, so an existing page stays in place.
            if (fragment == null) {
                if (currFragment == null) showPage(ChatRoomPage.CHAT)
            } else {
                currFragment = fragment as? BaseFragment
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(0, getExitAnim(page))
                    .replace(R.id.fl_chat_room, fragment, page.tag)
                    .commit()
                // Both indexes are cleared after the first successful swap, so later page switches
                // do not reuse the invite seat.
                inviteOnMicIndex = -1
                inviteGameMicIndex = -1
            }
        }
    }

    override fun handleNewIntent(intent: Intent?) {
        if (!isFragmentAlive) return
        currPageFragment?.handleNewIntent(intent)
        fragmentList.forEach {
            it.onNewIntent(intent)
        }
    }

    override fun onTouchDispatchEvent(ev: MotionEvent?) {
        currPageFragment?.onTouchDispatchEvent(ev)
    }

    val isShowGamePage: Boolean
        get() {
            // Before the view exists nothing counts as a game page; after that, any current
            // fragment other than the chat page does.
            if (!isViewCreated()) return false
            val fragment = currFragment ?: return false
            return fragment !is ChatRoomPageFragment
        }
}
