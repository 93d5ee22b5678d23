package com.lanlatix.weparty.room.roomlist.countryselect;

/**
 * The placeholder of com.lanlatix.weparty.room.roomlist.countryselect.CountrySelectPlaceholderB.
 */
public final class CountrySelectPlaceholderB {
}
