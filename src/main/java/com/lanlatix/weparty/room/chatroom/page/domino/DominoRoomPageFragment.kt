package com.lanlatix.weparty.room.chatroom.page.domino

import android.os.Bundle
import com.lanlatix.weparty.commonui.BaseFragment

/**
 * Stand-in for the room's Domino page, which hosts the game's engine; the engine is not rebuilt,
 * so this is a plain fragment.
 * It keeps only what ChatRoomPage hands it: the mic seat index a room invite points at.
 */
class DominoRoomPageFragment : BaseFragment() {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): DominoRoomPageFragment {
            return DominoRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }
}
