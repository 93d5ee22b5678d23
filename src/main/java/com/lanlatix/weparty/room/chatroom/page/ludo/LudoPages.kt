package com.lanlatix.weparty.room.chatroom.page.ludo

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.room.sdk.service.roomService

/** The ludo game's seats while it waits for players: a team game's team seats, else the single seats. */
internal fun preparePage(): BaseFragment =
    if (roomService.melsaLorController.currentGame?.gameType == LudoGameType.TEAM.type) LudoTeamPrepareFragment() else LudoPrepareFragment()

/** The ludo game once it has started. */
internal fun gamePage(): BaseFragment = LudoGameFragment()
