package com.lanlatix.weparty.room.roomlist.countryselect;

/**
 * The placeholder of com.lanlatix.weparty.room.roomlist.countryselect.CountrySelectPlaceholderC.
 */
public final class CountrySelectPlaceholderC {
}
