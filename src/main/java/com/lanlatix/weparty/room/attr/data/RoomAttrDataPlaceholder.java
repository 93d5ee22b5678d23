package com.lanlatix.weparty.room.attr.data;

/**
 * The placeholder of com.lanlatix.weparty.room.attr.data.RoomAttrDataPlaceholder.
 */
public final class RoomAttrDataPlaceholder {
}
