package com.lanlatix.weparty.module.anchor.data

/**
 * The user's answer to an anchor message's dialog; [code] is the server's reply code.
 */
enum class AnchorMessageReplyCode(val code: Int) {
    GO(1),
    CLOSE(2)
}
