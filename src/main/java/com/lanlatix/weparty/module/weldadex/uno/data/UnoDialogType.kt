package com.lanlatix.weparty.module.weldadex.uno.data

/** The dialogs an UNO game page asks for (the code as the other games' dialog types give it). */
enum class UnoDialogType(val type: Int) {
    GAME_RESULT(3),
}
