package com.lanlatix.weparty.room.attr.data

import com.lanlatix.frame.dot.Dot
import com.lanlatix.frame.dot.DotState
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import kotlinx.coroutines.launch

class ClickWelcomeMsgDot : Dot(mutableListOf(),"ClickWelcomeMsgDot") {
    init {
        launch {
            show(DotState(!RoomLocalService.instance.getShowFishingNew2()))
        }
    }

    /**
     * The welcome message flag is saved, then the dot is hidden right away.
     */
    fun onClickWelcomeMsg() {
        RoomLocalService.instance.setClickWelcomeMsgDot(true)
        show(DotState(false))
    }
}
