package com.lanlatix.weparty.room.chatroom.page.ludo

import com.lanlatix.weparty.commonui.BaseFragment

/** The ludo game's seats while it waits for players. */
internal fun preparePage(): BaseFragment = LudoPrepareFragment()

/** The ludo game once it has started. */
internal fun gamePage(): BaseFragment = LudoGameFragment()
