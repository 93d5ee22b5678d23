/*
 * Output of SelectCountryContract: null when no code came back.
 */
package com.lanlatix.weparty.country

data class SelectCountryResult(
    val selectedCountry: String?,
)
