package countrydata

/** A row of the country picker: the country's flag, its shown name and its code. */
data class CountryItem(val flagUrl: String, val name: String, val code: String)
