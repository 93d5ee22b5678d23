/*
 * Holds one selectable country entry, with name and locale name left mutable.
 */
package com.lanlatix.weparty.account.login.countryselect.data

data class Country(
    val countryCode: String,
    var countryName: String,
    val areaCode: String,
    val nationalFlag: String = "",
    var localeName: String = ""
)
