package com.lanlatix.weparty.module.message.data

/**
 * The kinds of the server's common messages (im/commonMessage): notices of a received gift, an
 * achieved medal, an achieved nameplate. [type] is the server's code.
 */
enum class CommonMessageType(val type: Int) {
    GiftNotice(1),
    MedalNotice(2),
    NameplateNotice(3)
}
