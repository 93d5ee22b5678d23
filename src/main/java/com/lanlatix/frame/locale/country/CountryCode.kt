package com.lanlatix.frame.locale.country

/** A country by its ISO code ([code]), as a profile's country field holds it. */
enum class CountryCode(val code: String) {
    SY("SY")
}
