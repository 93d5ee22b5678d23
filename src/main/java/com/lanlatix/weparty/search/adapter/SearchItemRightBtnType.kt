package com.lanlatix.weparty.search.adapter

/** The button at the right of a search result row: none, add, remove or invite. */
enum class SearchItemRightBtnType {
    None,
    Add,
    Remove,
    Invite,
}
