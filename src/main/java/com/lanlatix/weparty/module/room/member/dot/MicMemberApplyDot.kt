/*
 * Dot that, on creation, launches a check and shows itself only for the room owner when isMicOn is
 * true; other users always get a hidden state.
 */
package com.lanlatix.weparty.module.room.member.dot

import com.lanlatix.frame.dot.Dot
import com.lanlatix.frame.dot.DotState
import com.lanlatix.weparty.module.room.RoomModule
import kotlinx.coroutines.launch

class MicMemberApplyDot(children: ArrayList<Dot> = ArrayList()) : Dot(children, "MicMemberApplyDot") {

    init {
        launch {
            if (!RoomModule.isIAmRoomOwner()) {
                show(DotState(false))
                return@launch
            }
            val isShow = RoomModule.isMicOn()
            show(DotState(isShow))
        }
    }
}
