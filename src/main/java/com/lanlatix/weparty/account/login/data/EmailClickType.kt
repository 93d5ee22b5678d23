/*
 * Int codes the email first step passes to its callback: 0 to close, 1 to continue.
 */
package com.lanlatix.weparty.account.login.data

enum class EmailClickType(val type: Int) {
    CALLBACK_CLICK(0),
    NEXT_CLICK(1),
}
