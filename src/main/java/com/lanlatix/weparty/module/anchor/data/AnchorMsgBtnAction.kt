/*
 * Integer codes for what a message button does when tapped.
 */
package com.lanlatix.weparty.module.anchor.data

enum class AnchorMsgBtnAction(val action: Int) {
    NO(0),//点击后无任何动作
    HttpPost(1),//点击后http post
    Deeplink(2);//点击后Deeplink

    companion object {
        /**
         * Unlisted codes, such as 3, give null rather than NO.
         */
        fun fromAction(value: Int): AnchorMsgBtnAction? {
            return AnchorMsgBtnAction.values().find { it.action == value }
        }
    }
}
