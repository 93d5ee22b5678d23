package com.lanlatix.weparty.backpack.data

/** Why a backpack list shows no goods: it has none, or it failed to load. */
enum class BackpackListErrorEmptyType {
    Empty,
    NetError
}
