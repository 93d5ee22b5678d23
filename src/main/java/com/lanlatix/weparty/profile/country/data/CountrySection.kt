package com.lanlatix.weparty.profile.country.data

/** The country picker's sections: the server's hot countries, then all of them. */
enum class CountrySection { HOT, ALL }
