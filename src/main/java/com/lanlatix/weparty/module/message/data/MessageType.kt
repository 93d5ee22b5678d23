package com.lanlatix.weparty.module.message.data

/** The kinds of private message a user sends, by their body's type. */
enum class MessageType(val type: Int) {
    TEXT(0),
    IMAGE(3),
    VIDEO(4)
}
