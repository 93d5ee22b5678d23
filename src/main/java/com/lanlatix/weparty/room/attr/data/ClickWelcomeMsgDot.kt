/*
 * Shows a dot until the welcome-message flag is stored as true; onClickWelcomeMsg stores it and
 * hides the dot at once.
 */
package com.lanlatix.weparty.room.attr.data

import com.lanlatix.frame.dot.Dot
import com.lanlatix.frame.dot.DotState
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import kotlinx.coroutines.launch

class ClickWelcomeMsgDot : Dot(arrayListOf(),"ClickWelcomeMsgDot") {
    init {
        launch {
            // A true flag gives DotState(false), so the dot starts hidden.
            show(DotState(!RoomLocalService.clickWelcomeMsgDot))
        }
    }

    fun onClickWelcomeMsg() {
        RoomLocalService.clickWelcomeMsgDot = true
        show(DotState(false))
    }
}
