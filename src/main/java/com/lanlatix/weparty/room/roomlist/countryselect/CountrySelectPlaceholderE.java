package com.lanlatix.weparty.room.roomlist.countryselect;

/**
 * The placeholder of com.lanlatix.weparty.room.roomlist.countryselect.CountrySelectPlaceholderE.
 */
public final class CountrySelectPlaceholderE {
}
