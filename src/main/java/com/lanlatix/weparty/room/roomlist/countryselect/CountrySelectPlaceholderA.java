package com.lanlatix.weparty.room.roomlist.countryselect;

/**
 * The placeholder of com.lanlatix.weparty.room.roomlist.countryselect.CountrySelectPlaceholderA.
 */
public final class CountrySelectPlaceholderA {
}
