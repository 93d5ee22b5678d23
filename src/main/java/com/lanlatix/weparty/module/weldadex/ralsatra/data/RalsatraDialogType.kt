/*
 * Maps dialog type codes to the class that each dialog's payload is parsed into. getDialogType
 * returns the entry with that code and UNKNOWN for any other code, so 2 gives UNKNOWN.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

import dialogdata.CurrencyInsufficientDialogData
import dialogdata.ExitGameDialogData
import dialogdata.UnknownDialogData

/**
 * The type codes match the "type" field read by RalsatraDialogParser.
 */
enum class RalsatraDialogType(var type: Int, val clazz: Class<*>?) {
    UNKNOWN(-1, UnknownDialogData::class.java),
    EXIT_GAME(1, ExitGameDialogData::class.java),
    GAME_RESULT(3, GameResultDialogData::class.java),
    CURRENCY_INSUFFICIENT_DIALOG(4, CurrencyInsufficientDialogData::class.java),
    ;

    companion object {
        @JvmStatic
        fun getDialogType(value: Int): RalsatraDialogType {
            return values().firstOrNull { it.type == value } ?: UNKNOWN
        }
    }
}
