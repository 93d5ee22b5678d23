package com.lanlatix.weparty.room.playcenter.manager

import panel.PlayCenterPanel
import com.lanlatix.frame.frame.BaseManager

interface IPlayCenterManager : BaseManager<PlayCenterPanel> {
    /**
     * Shows or hides the play center panel for the given room.
     */
    fun updatePanel(roomId: Long, show: Boolean, force: Boolean)

    fun isPanelShowing(): Boolean

    /** Drops the loaded configs, so the next update loads them again. */
    fun clear()
}
