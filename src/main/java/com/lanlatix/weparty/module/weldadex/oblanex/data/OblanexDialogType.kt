package com.lanlatix.weparty.module.weldadex.oblanex.data

/** The kind of a dialog that the oblanex game asks for; the codes are the "type" field that OblanexDialogParser reads. */
enum class OblanexDialogType(val type: Int) {
    UNKNOWN(-1),
    EXIT_GAME(1),
    GAME_RESULT(3),
    CURRENCY_INSUFFICIENT_DIALOG(4),
    ;

    companion object {
        /** UNKNOWN, never null, when no code matches. */
        fun getDialogType(value: Int): OblanexDialogType = values().firstOrNull { it.type == value } ?: UNKNOWN
    }
}
