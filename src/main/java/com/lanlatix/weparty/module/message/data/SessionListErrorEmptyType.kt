package com.lanlatix.weparty.module.message.data

/** Why a message list shows its placeholder row: nothing in it, or the network failed. */
enum class SessionListErrorEmptyType {
    ListEmpty,
    NetError,
}
