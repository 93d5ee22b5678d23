package com.lanlatix.weparty.room.roomlist

import app.room.notify.ListDiffItem

/** An item of the room list grid that says how many of its columns it takes. */
interface RoomListSpanItem : ListDiffItem {
    val spanCount: Int
}
