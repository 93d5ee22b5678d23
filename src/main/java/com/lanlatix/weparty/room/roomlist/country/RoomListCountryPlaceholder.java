package com.lanlatix.weparty.room.roomlist.country;

/**
 * The placeholder of com.lanlatix.weparty.room.roomlist.country.RoomListCountryPlaceholder.
 */
public final class RoomListCountryPlaceholder {
}
