package com.lanlatix.weparty.module.skin.data

/** Whether a skin's texts are drawn light (on a dark skin) or dark (on a light one). */
enum class SkinColorStyle {
    LIGHT,
    DARK
}

/** Whether the user uses a skin; [status] is the server's code. */
enum class SkinUseStatus(val status: Int) {
    UN_UNS(0),
    IN_USE(1)
}
