/*
 * Input for SelectCountryContract: the codes to show and the preselected one.
 */
package com.lanlatix.weparty.country

data class SelectCountryRequest(
    val countryList: java.util.ArrayList<String>,
    val selectedCountry: String,
)
