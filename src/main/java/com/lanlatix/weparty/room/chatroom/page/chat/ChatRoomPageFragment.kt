package com.lanlatix.weparty.room.chatroom.page.chat

import android.os.Bundle
import com.lanlatix.weparty.commonui.BaseFragment

/**
 * The chat room's page. Stand-in: its seat, message and tool views are not written (the room
 * screens are still out), so this is a plain fragment.
 * It keeps only what ChatRoomPage hands it: the mic seat index a room invite points at.
 */
class ChatRoomPageFragment : BaseFragment() {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): ChatRoomPageFragment {
            return ChatRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }
}
