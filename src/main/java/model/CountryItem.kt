package model

/** One country of the country picker's grid, by its code, and whether it is the chosen one. */
data class CountryItem(val countryCode: String, var selected: Boolean = false)
