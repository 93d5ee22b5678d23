/*
 * Holds whether office help is shown, plus two help counts; toString prints all three fields.
 */
package com.lanlatix.weparty.zalrirel.viewmodel

data class ReqOfficeHelpData(
    val showHelp: Boolean,
    val myHelpNum: Int,
    val totalHelpNum: Int,
) {
    override fun toString(): String {
        return "ReqOfficeHelpData(showHelp=$showHelp, myHelpNum=$myHelpNum, totalHelpNum=$totalHelpNum)"
    }
}
