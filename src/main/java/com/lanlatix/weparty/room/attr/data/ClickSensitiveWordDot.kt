/*
 * Keeps a dot visible while the stored sensitive-word flag is false; onClickSensitiveWord sets the
 * flag and hides it.
 */
package com.lanlatix.weparty.room.attr.data

import com.lanlatix.frame.dot.Dot
import com.lanlatix.frame.dot.DotState
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import kotlinx.coroutines.launch

class ClickSensitiveWordDot : Dot(arrayListOf(), "ClickSensitiveWordDot") {
    init {
        // The initial state is set inside a coroutine, not during construction.
        launch {
            show(DotState(!RoomLocalService.clickSensitiveWordDot))
        }
    }

    fun onClickSensitiveWord() {
        RoomLocalService.clickSensitiveWordDot = true
        show(DotState(false))
    }
}
