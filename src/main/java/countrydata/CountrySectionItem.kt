package countrydata

import com.lanlatix.weparty.profile.country.data.CountrySection

/** The title row of a section of the country picker. */
data class CountrySectionItem(val section: CountrySection)
