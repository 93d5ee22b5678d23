package com.lanlatix.weparty.room.roomlist.countryselect;

/**
 * The placeholder of com.lanlatix.weparty.room.roomlist.countryselect.CountrySelectPlaceholderD.
 */
public final class CountrySelectPlaceholderD {
}
