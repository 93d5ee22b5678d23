package com.lanlatix.weparty.module.weldadex.uno.data

import app.zalvovo.model.GameRoster

/** The dialogs an UNO game page asks for (the code as the other games' dialog types give it), and the roster each one carries. */
enum class UnoDialogType(val type: Int, val clazz: Class<out GameRoster>) {
    GAME_RESULT(3, GameResultDialogData::class.java),
}
