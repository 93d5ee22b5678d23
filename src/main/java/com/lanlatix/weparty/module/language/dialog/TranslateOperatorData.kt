/*
 * Pairs an action type with its row label; equality covers both fields.
 */
package com.lanlatix.weparty.module.language.dialog

data class TranslateOperatorData(
    val type: TranslateOperatorType,
    val name: String,
)
