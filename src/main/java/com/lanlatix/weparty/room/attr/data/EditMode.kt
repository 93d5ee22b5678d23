/*
 * The two modes a RoomMemberRequest item can hold, compared when diffing.
 */
package com.lanlatix.weparty.room.attr.data

enum class EditMode {
    SELECT,
    EDIT
}
